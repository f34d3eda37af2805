/*
 * Binds the fragment_personal_info layout: three text fields, their labels and the linear layouts
 * that group them, under a ConstraintLayout root. inflate builds the tree and passes the root to
 * bind, which finds all twelve views by id in a fixed order. It throws with the first missing
 * view's resource name, or builds the binding through the private constructor. All references are
 * final, so the binding stays tied to the tree it was bound from.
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

import com.torvolio.restomenu.R;

@SuppressWarnings("unused")
public final class FragmentPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFName;

  @NonNull
  public final EditText etLName;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final LinearLayout llCancelCheckOutLayout;

  @NonNull
  public final LinearLayout llFNameLayout;

  @NonNull
  public final LinearLayout llLNameLayout;

  @NonNull
  public final LinearLayout llMailLayout;

  @NonNull
  public final LinearLayout llNameLayout;

  @NonNull
  public final TextView tvFLabel;

  @NonNull
  public final TextView tvLLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMailLabel;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private FragmentPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFName, @NonNull EditText etLName, @NonNull EditText etMail,
      @NonNull LinearLayout llCancelCheckOutLayout, @NonNull LinearLayout llFNameLayout,
      @NonNull LinearLayout llLNameLayout, @NonNull LinearLayout llMailLayout,
      @NonNull LinearLayout llNameLayout, @NonNull TextView tvFLabel, @NonNull TextView tvLLabel,
      @NonNull TextView tvLabel, @NonNull TextView tvMailLabel) {
    this.rootView = rootView;
    this.etFName = etFName;
    this.etLName = etLName;
    this.etMail = etMail;
    this.llCancelCheckOutLayout = llCancelCheckOutLayout;
    this.llFNameLayout = llFNameLayout;
    this.llLNameLayout = llLNameLayout;
    this.llMailLayout = llMailLayout;
    this.llNameLayout = llNameLayout;
    this.tvFLabel = tvFLabel;
    this.tvLLabel = tvLLabel;
    this.tvLabel = tvLabel;
    this.tvMailLabel = tvMailLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root instead of the parent, while still using the
    // parent for layout params.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it names the view that was not found.
    // Reordering the steps changes which id is reported when several are missing.
    missingId: {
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

      id = R.id.et_mail;
      EditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      // This id has the same name as one in the home binding; each lookup searches only under this
      // rootView, so the two do not interfere.
      id = R.id.ll_cancelCheckOutLayout;
      LinearLayout llCancelCheckOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCancelCheckOutLayout == null) {
        break missingId;
      }

      id = R.id.ll_fNameLayout;
      LinearLayout llFNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_lNameLayout;
      LinearLayout llLNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_mailLayout;
      LinearLayout llMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMailLayout == null) {
        break missingId;
      }

      id = R.id.ll_nameLayout;
      LinearLayout llNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_fLabel;
      TextView tvFLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFLabel == null) {
        break missingId;
      }

      id = R.id.tv_lLabel;
      TextView tvLLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLLabel == null) {
        break missingId;
      }

      id = R.id.tv_Label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_mailLabel;
      TextView tvMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMailLabel == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentPersonalInfoBinding((ConstraintLayout) rootView, etFName, etLName, etMail,
          llCancelCheckOutLayout, llFNameLayout, llLNameLayout, llMailLayout, llNameLayout,
          tvFLabel, tvLLabel, tvLabel, tvMailLabel);
    }
    // Reached only by a break. For example, if et_fName and et_lName are found but et_mail is not,
    // the message ends in id/et_mail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
