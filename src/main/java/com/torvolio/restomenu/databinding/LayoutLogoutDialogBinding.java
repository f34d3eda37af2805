/*
 * Binds the layout_logout_dialog layout, exposing its cancel and logout buttons and its heading
 * text. Callers inflate it, optionally into a parent, and bind resolves the three children by id
 * under the ConstraintLayout root. If a child is missing, bind throws a NullPointerException whose
 * message carries that id's resource name.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

public final class LayoutLogoutDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final TextView tvDialogHeading;

  private LayoutLogoutDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnLogout,
      @NonNull TextView tvDialogHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
    this.tvDialogHeading = tvDialogHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the content without a parent, for callers that place the root view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_logout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogoutDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids use underscores (btn_cancel) while the fields are camel case; the lookup goes by
      // the id, and the field name only names the result.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tv_dialogHeading;
      TextView tvDialogHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHeading == null) {
        break missingId;
      }

      return new LayoutLogoutDialogBinding((ConstraintLayout) rootView, btnCancel, btnLogout,
          tvDialogHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
