/*
 * Wraps the activity_login layout so callers reach its seven named views through typed fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id, casts the root to ConstraintLayout and calls the private
 * constructor. Since bind is the only caller of that constructor, every field of a returned
 * binding is non-null; a layout lacking any of the ids throws instead.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torvolio.restomenu.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout loginText;

  @NonNull
  public final MaterialButton mbLoginBtn;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvCreateNewAccount;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout loginText,
      @NonNull MaterialButton mbLoginBtn, @NonNull ImageView qrcode,
      @NonNull TextView tvCodeLabel, @NonNull TextView tvCreateNewAccount) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.llLayout = llLayout;
    this.loginText = loginText;
    this.mbLoginBtn = mbLoginBtn;
    this.qrcode = qrcode;
    this.tvCodeLabel = tvCodeLabel;
    this.tvCreateNewAccount = tvCreateNewAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the tree is left detached and the caller must add
   * getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only lends its layout params;
    // attaching happens through addView below, and true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in this order; if et_code is found but ll_Layout is not, ll_Layout is reported.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.mb_loginBtn;
      MaterialButton mbLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (mbLoginBtn == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.tv_codeLabel;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_createNewAccount;
      TextView tvCreateNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNewAccount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etCode, llLayout, loginText,
          mbLoginBtn, qrcode, tvCodeLabel, tvCreateNewAccount);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.torvolio.restomenu:id/ll_Layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
