/*
 * Wraps the update_layout layout, holding typed references to a nested ConstraintLayout, a
 * MaterialButton, a CircleImageView and two TextViews under a ConstraintLayout root. The inflate
 * overloads build the view tree and hand its root to bind, and bind can also be called on an
 * existing view. bind resolves all five children by id before constructing the holder and, if any
 * is absent, throws a NullPointerException naming the first missing one.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torvolio.restomenu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEditProfileLayout;

  @NonNull
  public final MaterialButton mbEditApplyBtn;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView tvFeaturTitle;

  @NonNull
  public final TextView tvUpdateLabel;

  private UpdateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditProfileLayout, @NonNull MaterialButton mbEditApplyBtn,
      @NonNull CircleImageView profileImage, @NonNull TextView tvFeaturTitle,
      @NonNull TextView tvUpdateLabel) {
    this.rootView = rootView;
    this.clEditProfileLayout = clEditProfileLayout;
    this.mbEditApplyBtn = mbEditApplyBtn;
    this.profileImage = profileImage;
    this.tvFeaturTitle = tvFeaturTitle;
    this.tvUpdateLabel = tvUpdateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; the optional addView then attaches it, and
    // bind still receives the root.
    View root = inflater.inflate(R.layout.update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in the order cl_editProfileLayout, mb_editApplyBtn, profile_image,
    // tv_featurTitle, tv_updateLabel, and id is overwritten before each, so a break leaves it at
    // the first absent view; e.g. a layout missing only profile_image reports profile_image.
    missingId: {
      id = R.id.cl_editProfileLayout;
      ConstraintLayout clEditProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEditProfileLayout == null) {
        break missingId;
      }

      id = R.id.mb_editApplyBtn;
      MaterialButton mbEditApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (mbEditApplyBtn == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // The generic lookup takes its type from this assignment, so a view with this id that is not
      // a CircleImageView fails with ClassCastException rather than the missing-view error.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tv_featurTitle;
      TextView tvFeaturTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturTitle == null) {
        break missingId;
      }

      id = R.id.tv_updateLabel;
      TextView tvUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLabel == null) {
        break missingId;
      }

      // The root cast requires update_layout's top element to be a ConstraintLayout.
      return new UpdateLayoutBinding((ConstraintLayout) rootView, clEditProfileLayout,
          mbEditApplyBtn, profileImage, tvFeaturTitle, tvUpdateLabel);
    }
    // The resource name puts a readable id in the exception message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
