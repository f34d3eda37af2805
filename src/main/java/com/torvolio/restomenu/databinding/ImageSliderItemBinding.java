/*
 * Binds one item of the image_slider_item layout: an ImageView and a VideoView under a
 * RelativeLayout root. inflate builds the tree and hands the root to bind. bind requires both
 * views, so an item layout missing either one fails binding with that view's name.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

@SuppressWarnings("unused")
public final class ImageSliderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIVImage;

  @NonNull
  public final VideoView idVVVideo;

  /**
   * Private, so only bind creates instances, once both views are found.
   */
  private ImageSliderItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIVImage,
      @NonNull VideoView idVVVideo) {
    this.rootView = rootView;
    this.idIVImage = idIVImage;
    this.idVVVideo = idVVVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; attaching, if asked, is done explicitly
    // below.
    View root = inflater.inflate(R.layout.image_slider_item, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is looked up first; if both views are missing, only idIVImage is reported.
    missingId: {
      id = R.id.idIVImage;
      ImageView idIVImage = ViewBindings.findChildViewById(rootView, id);
      if (idIVImage == null) {
        break missingId;
      }

      id = R.id.idVVVideo;
      VideoView idVVVideo = ViewBindings.findChildViewById(rootView, id);
      if (idVVVideo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ImageSliderItemBinding((RelativeLayout) rootView, idIVImage, idVVVideo);
    }
    // id holds the lookup that failed, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
