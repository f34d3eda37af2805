/*
 * Binds the item_screen_navigation layout: an icon, a button-name text and an id text under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks up the
 * three views in turn and throws with the first missing view's name, or builds the binding. It
 * shares ivIcon and tvButtonName with the other navigation item bindings and additionally requires
 * tv_id.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

@SuppressWarnings("unused")
public final class ItemScreenNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvButtonName;

  @NonNull
  public final TextView tvId;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private ItemScreenNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvButtonName, @NonNull TextView tvId) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvButtonName = tvButtonName;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root; attaching to a parent happens explicitly
    // below.
    View root = inflater.inflate(R.layout.item_screen_navigation, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it holds the view that failed.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvButtonName;
      TextView tvButtonName = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonName == null) {
        break missingId;
      }

      // Only this binding requires tv_id, so an item_navigation root passed here stops at this
      // step with a missing-view error naming tv_id.
      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new ItemScreenNavigationBinding((ConstraintLayout) rootView, ivIcon, tvButtonName,
          tvId);
    }
    // Reached only through a break. For example, with ivIcon and tvButtonName found but tv_id
    // absent, the message ends in id/tv_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
