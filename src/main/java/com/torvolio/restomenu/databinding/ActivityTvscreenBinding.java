/*
 * Binds the activity_tvscreen layout, whose root is a RelativeLayout, to a ViewPager, a
 * LinearLayout named sliderDots, a TextView and a WebView. inflate creates the tree and passes it
 * to bind, which resolves the four ids in order. It returns a binding only when all four are found
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torvolio.restomenu.R;

public final class ActivityTvscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field has the same name as its type; Java tells them apart by context, so ViewPager.x on
   * this binding refers to the field, not the class.
   */
  @NonNull
  public final ViewPager ViewPager;

  @NonNull
  public final LinearLayout sliderDots;

  @NonNull
  public final TextView tvSkipBtn;

  @NonNull
  public final WebView youtubeWebView;

  private ActivityTvscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager ViewPager, @NonNull LinearLayout sliderDots,
      @NonNull TextView tvSkipBtn, @NonNull WebView youtubeWebView) {
    this.rootView = rootView;
    this.ViewPager = ViewPager;
    this.sliderDots = sliderDots;
    this.tvSkipBtn = tvSkipBtn;
    this.youtubeWebView = youtubeWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only provides layout params; attaching happens through
    // addView, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_tvscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so if ViewPager and sliderDots exist but tv_skipBtn does not,
    // the break reports tv_skipBtn and youtubeWebView is never looked up.
    missingId: {
      id = R.id.ViewPager;
      // The local variable also reuses the type's name; the declaration reads as type then
      // variable.
      ViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      id = R.id.sliderDots;
      LinearLayout sliderDots = ViewBindings.findChildViewById(rootView, id);
      if (sliderDots == null) {
        break missingId;
      }

      id = R.id.tv_skipBtn;
      TextView tvSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipBtn == null) {
        break missingId;
      }

      id = R.id.youtubeWebView;
      WebView youtubeWebView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeWebView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityTvscreenBinding((RelativeLayout) rootView, ViewPager, sliderDots,
          tvSkipBtn, youtubeWebView);
    }
    // Turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
