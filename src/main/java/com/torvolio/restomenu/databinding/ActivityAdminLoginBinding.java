/*
 * Gives typed access to the views of the activity_admin_login layout. Each inflate overload
 * inflates the layout and hands the root to bind, which finds each required child by id and
 * constructs the binding only if all twelve are present. The first id that cannot be found ends
 * the lookups and is reported by resource name in a NullPointerException. The root must be a
 * ConstraintLayout; it is stored privately and returned by getRoot.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAdminLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout fgf;

  @NonNull
  public final LinearLayout llGoogleBtn;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout loginText;

  @NonNull
  public final MaterialButton mbLoginBtn;

  @NonNull
  public final TextView tvCreateNewAccount;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvGoogleText;

  @NonNull
  public final TextView tvOrLine;

  @NonNull
  public final TextView tvPasswordLabel;

  /**
   * Private; called only from bind after every lookup returned non-null, and it only stores the
   * references.
   */
  private ActivityAdminLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull LinearLayout fgf,
      @NonNull LinearLayout llGoogleBtn, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout loginText, @NonNull MaterialButton mbLoginBtn,
      @NonNull TextView tvCreateNewAccount, @NonNull TextView tvEmailLabel,
      @NonNull TextView tvGoogleText, @NonNull TextView tvOrLine,
      @NonNull TextView tvPasswordLabel) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.fgf = fgf;
    this.llGoogleBtn = llGoogleBtn;
    this.llLayout = llLayout;
    this.loginText = loginText;
    this.mbLoginBtn = mbLoginBtn;
    this.tvCreateNewAccount = tvCreateNewAccount;
    this.tvEmailLabel = tvEmailLabel;
    this.tvGoogleText = tvGoogleText;
    this.tvOrLine = tvOrLine;
    this.tvPasswordLabel = tvPasswordLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAdminLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here; passing false keeps the return value
    // the inflated root, so bind receives the layout itself.
    View root = inflater.inflate(R.layout.activity_admin_login, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow this order and stop at the first null, so the reported id is the earliest
    // absent one: a layout missing both et_password and tv_orLine reports et_password.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fgf;
      // Each lookup is typed by its variable, so a view found under this id but of another class
      // raises ClassCastException rather than the missing-view error.
      LinearLayout fgf = ViewBindings.findChildViewById(rootView, id);
      if (fgf == null) {
        break missingId;
      }

      id = R.id.ll_googleBtn;
      LinearLayout llGoogleBtn = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleBtn == null) {
        break missingId;
      }

      id = R.id.ll_Layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.loginText;
      LinearLayout loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // Declared as MaterialButton, so the view with this id must be a MaterialButton or a
      // subclass of it.
      id = R.id.mb_loginBtn;
      MaterialButton mbLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (mbLoginBtn == null) {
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

      id = R.id.tv_googleText;
      TextView tvGoogleText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleText == null) {
        break missingId;
      }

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

      // The cast of rootView to ConstraintLayout happens only after all children were found, so a
      // layout with another top element fails here.
      return new ActivityAdminLoginBinding((ConstraintLayout) rootView, etEmail, etPassword, fgf,
          llGoogleBtn, llLayout, loginText, mbLoginBtn, tvCreateNewAccount, tvEmailLabel,
          tvGoogleText, tvOrLine, tvPasswordLabel);
    }
    // Reached only by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
