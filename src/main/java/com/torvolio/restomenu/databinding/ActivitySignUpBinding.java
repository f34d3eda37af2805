/*
 * Binds the activity_sign_up layout, a ConstraintLayout holding twenty-five named views: edit
 * fields, their labels, a checkbox, a Google row, a sign-up button and a profile image. inflate
 * builds the tree and hands it to bind. bind checks every id in a fixed order, stops at the first
 * absent view and throws a NullPointerException with its resource name. Only when all twenty-five
 * are present does it call the private constructor. Fields are public final, so callers read views
 * directly, and none of them is ever null on a returned binding.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torvolio.restomenu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final EditText etBName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFName;

  @NonNull
  public final EditText etLName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRePassword;

  @NonNull
  public final LinearLayout fgf;

  @NonNull
  public final LinearLayout llGoogleBtn;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llPasswordLayout;

  @NonNull
  public final LinearLayout loginText;

  @NonNull
  public final MaterialButton mbSignUpBtn;

  @NonNull
  public final LinearLayout namLayout;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView tvBNameLabel;

  @NonNull
  public final TextView tvCreateNewAccount;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvFNameLabel;

  @NonNull
  public final TextView tvGoogleText;

  @NonNull
  public final TextView tvLNameLabel;

  @NonNull
  public final TextView tvOrLine;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvRePasswordLabel;

  /**
   * Parameters are positional and many share a type, so swapping two of the same kind, such as
   * etPassword and etRePassword, still compiles but binds each field to the other view; keep this
   * order and the call in bind identical.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout checkboxLayout, @NonNull EditText etBName, @NonNull EditText etEmail,
      @NonNull EditText etFName, @NonNull EditText etLName, @NonNull EditText etPassword,
      @NonNull EditText etRePassword, @NonNull LinearLayout fgf, @NonNull LinearLayout llGoogleBtn,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llPasswordLayout,
      @NonNull LinearLayout loginText, @NonNull MaterialButton mbSignUpBtn,
      @NonNull LinearLayout namLayout, @NonNull CircleImageView profileImage,
      @NonNull TextView tvBNameLabel, @NonNull TextView tvCreateNewAccount,
      @NonNull TextView tvEmailLabel, @NonNull TextView tvFNameLabel,
      @NonNull TextView tvGoogleText, @NonNull TextView tvLNameLabel, @NonNull TextView tvOrLine,
      @NonNull TextView tvPasswordLabel, @NonNull TextView tvRePasswordLabel) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxLayout = checkboxLayout;
    this.etBName = etBName;
    this.etEmail = etEmail;
    this.etFName = etFName;
    this.etLName = etLName;
    this.etPassword = etPassword;
    this.etRePassword = etRePassword;
    this.fgf = fgf;
    this.llGoogleBtn = llGoogleBtn;
    this.llLayout = llLayout;
    this.llPasswordLayout = llPasswordLayout;
    this.loginText = loginText;
    this.mbSignUpBtn = mbSignUpBtn;
    this.namLayout = namLayout;
    this.profileImage = profileImage;
    this.tvBNameLabel = tvBNameLabel;
    this.tvCreateNewAccount = tvCreateNewAccount;
    this.tvEmailLabel = tvEmailLabel;
    this.tvFNameLabel = tvFNameLabel;
    this.tvGoogleText = tvGoogleText;
    this.tvLNameLabel = tvLNameLabel;
    this.tvOrLine = tvOrLine;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvRePasswordLabel = tvRePasswordLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached tree with no parent, so the caller attaches getRoot itself.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only provides layout params; attaching is
    // done by addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before searching, so on a break id holds the first missing view in this
    // order; if checkbox and checkboxLayout exist but et_bName does not, et_bName is reported and
    // the remaining ids are never checked.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.et_bName;
      EditText etBName = ViewBindings.findChildViewById(rootView, id);
      if (etBName == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_fName;
      EditText etFName = ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.et_lName;
      EditText etLName = ViewBindings.findChildViewById(rootView, id);
      if (etLName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_rePassword;
      EditText etRePassword = ViewBindings.findChildViewById(rootView, id);
      if (etRePassword == null) {
        break missingId;
      }

      // Looked up like any other id; absence aborts the whole bind the same way.
      id = R.id.fgf;
      LinearLayout fgf = ViewBindings.findChildViewById(rootView, id);
      if (fgf == null) {
        break missingId;
      }

      id = R.id.ll_googleBtn;
      LinearLayout llGoogleBtn = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleBtn == null) {
        break missingId;
      }

      // The same id constant is also used in the login layout; each lookup searches only under the
      // rootView given to bind, so the two layouts never share a view.
      id = R.id.ll_Layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_passwordLayout;
      LinearLayout llPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordLayout == null) {
        break missingId;
      }

      id = R.id.loginText;
      LinearLayout loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.mb_signUpBtn;
      MaterialButton mbSignUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (mbSignUpBtn == null) {
        break missingId;
      }

      id = R.id.namLayout;
      LinearLayout namLayout = ViewBindings.findChildViewById(rootView, id);
      if (namLayout == null) {
        break missingId;
      }

      // This id also appears in the profile layout, and here too the lookup covers only this
      // rootView's tree.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tv_bNameLabel;
      TextView tvBNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_createNewAccount;
      TextView tvCreateNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNewAccount == null) {
        break missingId;
      }

      id = R.id.tv_emailLabel;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_fNameLabel;
      TextView tvFNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_googleText;
      TextView tvGoogleText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleText == null) {
        break missingId;
      }

      id = R.id.tv_lNameLabel;
      TextView tvLNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLNameLabel == null) {
        break missingId;
      }

      // This id is shared with the main layout, and like every lookup it resolves within this
      // rootView only.
      id = R.id.tv_orLine;
      TextView tvOrLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOrLine == null) {
        break missingId;
      }

      id = R.id.tv_passwordLabel;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      // Last check; reaching the return means all twenty-five views were found.
      id = R.id.tv_rePasswordLabel;
      TextView tvRePasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRePasswordLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; argument order must match
      // the constructor's parameter list.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, checkbox, checkboxLayout,
          etBName, etEmail, etFName, etLName, etPassword, etRePassword, fgf, llGoogleBtn, llLayout,
          llPasswordLayout, loginText, mbSignUpBtn, namLayout, profileImage, tvBNameLabel,
          tvCreateNewAccount, tvEmailLabel, tvFNameLabel, tvGoogleText, tvLNameLabel, tvOrLine,
          tvPasswordLabel, tvRePasswordLabel);
    }
    // With id at tv_emailLabel, for example, the message ends in
    // com.torvolio.restomenu:id/tv_emailLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
