/*
 * Binds the slider_layout layout, whose RelativeLayout root holds one WebView. inflate loads the
 * layout, and bind finds the WebView by its id W_setUrl, failing with a NullPointerException that
 * names the id if it is absent.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

public final class SliderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name keeps the id's capital W, so code refers to it as binding.WSetUrl.
   */
  @NonNull
  public final WebView WSetUrl;

  private SliderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull WebView WSetUrl) {
    this.rootView = rootView;
    this.WSetUrl = WSetUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call, not by the inflater, so a true value with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.W_setUrl;
      WebView WSetUrl = ViewBindings.findChildViewById(rootView, id);
      if (WSetUrl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new SliderLayoutBinding((RelativeLayout) rootView, WSetUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
