/*
 * Wraps the bottom_sheet_image_layout layout, a LinearLayout root with two required LinearLayout
 * children that bind finds by id. The inflate methods create the tree and pass its root to bind,
 * or bind can wrap a root inflated elsewhere. If either child is missing, bind throws rather than
 * return a partial binding.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

public final class BottomSheetImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCameraLayout;

  @NonNull
  public final LinearLayout llGalleryLayout;

  private BottomSheetImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCameraLayout, @NonNull LinearLayout llGalleryLayout) {
    this.rootView = rootView;
    this.llCameraLayout = llCameraLayout;
    this.llGalleryLayout = llGalleryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, since no parent is given and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so bind always receives the layout's
    // own root and not parent.
    View root = inflater.inflate(R.layout.bottom_sheet_image_layout, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetImageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // A missing ll_cameraLayout ends the block at once, so ll_galleryLayout is not looked up.
      // The message then names ll_cameraLayout even when both views are absent.
      id = R.id.ll_cameraLayout;
      LinearLayout llCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCameraLayout == null) {
        break missingId;
      }

      id = R.id.ll_galleryLayout;
      LinearLayout llGalleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGalleryLayout == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // raises a ClassCastException, not the missing-view error.
      return new BottomSheetImageLayoutBinding((LinearLayout) rootView, llCameraLayout,
          llGalleryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
