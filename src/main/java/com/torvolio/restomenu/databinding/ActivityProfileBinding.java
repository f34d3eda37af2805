/*
 * Binds the activity_profile layout, whose root is a LinearLayout, to typed fields for its six
 * views. These include a CircleImageView from the circleimageview library and a RecyclerView.
 * inflate produces the tree and bind resolves every id before the private constructor runs, so a
 * returned binding never holds a null view. A layout without one of the ids makes bind throw a
 * NullPointerException naming that id.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The root type here is LinearLayout, unlike the ConstraintLayout roots of the login and main
   * layouts, so getRoot returns LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final ImageView ivCameraIcon;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView rvNavigationBtn;

  @NonNull
  public final TextView tvUserDesignation;

  @NonNull
  public final TextView tvUserName;

  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container2, @NonNull ImageView ivCameraIcon,
      @NonNull CircleImageView profileImage, @NonNull RecyclerView rvNavigationBtn,
      @NonNull TextView tvUserDesignation, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.container2 = container2;
    this.ivCameraIcon = ivCameraIcon;
    this.profileImage = profileImage;
    this.rvNavigationBtn = rvNavigationBtn;
    this.tvUserDesignation = tvUserDesignation;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so params come from the parent while addView below does the
    // attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow a fixed order and record id before each search; if container2 exists but
    // iv_cameraIcon does not, the break leaves id at iv_cameraIcon and that name is reported.
    missingId: {
      id = R.id.container2;
      FrameLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.iv_cameraIcon;
      ImageView ivCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraIcon == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rv_navigationBtn;
      RecyclerView rvNavigationBtn = ViewBindings.findChildViewById(rootView, id);
      if (rvNavigationBtn == null) {
        break missingId;
      }

      id = R.id.tv_userDesignation;
      TextView tvUserDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesignation == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, container2, ivCameraIcon,
          profileImage, rvNavigationBtn, tvUserDesignation, tvUserName);
    }
    // The name comes back in package:type/entry form, such as
    // com.torvolio.restomenu:id/profile_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
