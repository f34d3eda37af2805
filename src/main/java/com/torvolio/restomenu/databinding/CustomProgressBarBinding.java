/*
 * Wraps the custom_progress_bar layout, a LinearLayout root holding one required ImageView that
 * bind finds by id. The inflate methods create the tree and pass its root to bind, or bind can
 * wrap a root inflated elsewhere. If the image is missing, bind throws instead of returning a
 * binding.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

public final class CustomProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoader;

  private CustomProgressBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoader) {
    this.rootView = rootView;
    this.ivLoader = ivLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, since no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout's root for bind. The addView call
    // below attaches when asked.
    View root = inflater.inflate(R.layout.custom_progress_bar, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the only lookup, so any failure names ivLoader.
      id = R.id.ivLoader;
      ImageView ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after ivLoader is found.
      return new CustomProgressBarBinding((LinearLayout) rootView, ivLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
