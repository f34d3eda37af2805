/*
 * Binds the text_layout layout, whose root is itself a single TextView, so bind does no child
 * lookups. inflate creates that view and passes it to bind, which casts it and exposes it twice,
 * as the root and as idView.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvolio.restomenu.R;

public final class TextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView idView;

  /**
   * rootView and idView refer to the same TextView object.
   */
  private TextLayoutBinding(@NonNull TextView rootView, @NonNull TextView idView) {
    this.rootView = rootView;
    this.idView = idView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, a null root is rejected explicitly; the annotation alone
    // does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    TextView idView = (TextView) rootView;

    return new TextLayoutBinding((TextView) rootView, idView);
  }

}
