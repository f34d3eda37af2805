/*
 * Binds the item_tv_timer_entry layout, giving typed access to its date, table-number and user
 * text views. The inflate overloads load the layout and pass the root to bind. bind searches the
 * root's children by id and fails with a NullPointerException naming the first one not found. The
 * itemsContainer field is not a child but the root ConstraintLayout itself.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

public final class ItemTvTimerEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Refers to the same view as getRoot(), so anything done to it applies to the whole entry.
   */
  @NonNull
  public final ConstraintLayout itemsContainer;

  @NonNull
  public final TextView tableNoTextView;

  @NonNull
  public final TextView userTextView;

  private ItemTvTimerEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull ConstraintLayout itemsContainer,
      @NonNull TextView tableNoTextView, @NonNull TextView userTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.itemsContainer = itemsContainer;
    this.tableNoTextView = tableNoTextView;
    this.userTextView = userTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvTimerEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvTimerEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout params from parent without attaching;
    // the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.item_tv_timer_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvTimerEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so this step never breaks to the missing-id
      // path; a root of another type throws ClassCastException instead.
      ConstraintLayout itemsContainer = (ConstraintLayout) rootView;

      id = R.id.tableNoTextView;
      TextView tableNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tableNoTextView == null) {
        break missingId;
      }

      id = R.id.userTextView;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      return new ItemTvTimerEntryBinding((ConstraintLayout) rootView, dateTextView, itemsContainer,
          tableNoTextView, userTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
