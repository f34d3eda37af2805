/*
 * Binds the item_tv_timer layout: inflate loads it, and bind finds the items container and the
 * time-slot text by id under the root, then keeps them with the ConstraintLayout root. A root of
 * another type fails the cast in bind, and a missing child ends in a NullPointerException naming
 * its id.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

public final class ItemTvTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final TextView timeSlotTextView;

  private ItemTvTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemsContainer, @NonNull TextView timeSlotTextView) {
    this.rootView = rootView;
    this.itemsContainer = itemsContainer;
    this.timeSlotTextView = timeSlotTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added to it by the code below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tv_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first child not found stops the search, and its id is the
      // one reported.
      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.timeSlotTextView;
      TextView timeSlotTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotTextView == null) {
        break missingId;
      }

      return new ItemTvTimerBinding((ConstraintLayout) rootView, itemsContainer, timeSlotTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
