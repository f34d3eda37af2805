/*
 * Wraps the custom_search_bar layout, whose root is a MaterialCardView holding a required EditText
 * and ImageView found by id. The inflate methods create the tree and pass its root to bind, or
 * bind can wrap a root inflated elsewhere. bind returns a binding only when both views are present
 * and otherwise throws with the first missing id.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torvolio.restomenu.R;

public final class CustomSearchBarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final ImageView ivSearchIcon;

  private CustomSearchBarBinding(@NonNull MaterialCardView rootView, @NonNull EditText etSearchBox,
      @NonNull ImageView ivSearchIcon) {
    this.rootView = rootView;
    this.etSearchBox = etSearchBox;
    this.ivSearchIcon = ivSearchIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, since there is no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind gets the card root itself.
    View root = inflater.inflate(R.layout.custom_search_bar, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, which needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The search box is checked first. If it is missing, the message names et_searchBox even
      // when iv_searchIcon is also absent.
      id = R.id.et_searchBox;
      EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.iv_searchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. The cast is reached only after both lookups succeed.
      return new CustomSearchBarBinding((MaterialCardView) rootView, etSearchBox, ivSearchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
