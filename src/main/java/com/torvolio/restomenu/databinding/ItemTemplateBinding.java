/*
 * Wraps the views of the item_template layout in one object, so callers get typed references
 * instead of looking views up themselves. Either inflate overload loads the layout and hands its
 * root to bind. bind looks up each required child by id, builds the binding, and throws if any
 * child is absent. The root is exposed both through getRoot and as itemView, so both refer to the
 * same ConstraintLayout.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts rootView here rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTemplateNo;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewLayout;

  private ItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull TextView tvNo, @NonNull TextView tvTemplateNo,
      @NonNull WebView webView, @NonNull LinearLayout webViewLayout) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvNo = tvNo;
    this.tvTemplateNo = tvTemplateNo;
    this.webView = webView;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit it; attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block reports the first
    // missing view; e.g. if tvNo is found but tvTemplateNo is not, the message names tvTemplateNo.
    missingId: {
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTemplateNo;
      TextView tvTemplateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateNo == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      LinearLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      return new ItemTemplateBinding((ConstraintLayout) rootView, itemView, tvNo, tvTemplateNo,
          webView, webViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
