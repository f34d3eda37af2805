/*
 * Wraps the food_item layout, a ConstraintLayout root with three TextViews and one ImageView that
 * bind finds by id. The inflate methods build the tree and hand its root to bind, and bind can
 * also wrap a root inflated elsewhere. The final fields are set once in the constructor, tying the
 * binding to one view tree. If any view is missing, bind throws instead of returning a binding.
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

public final class FoodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAvailable;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  private FoodItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemAvailable,
      @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.itemAvailable = itemAvailable;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add the returned root to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root, not parent, comes back for bind, and
    // attaching is handled just below.
    View root = inflater.inflate(R.layout.food_item, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true, when parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go available, image, name, price, and stop at the first null. For example, with
      // item_available and item_image found but item_name missing, id ends as R.id.item_name and
      // item_price is not checked.
      id = R.id.item_available;
      TextView itemAvailable = ViewBindings.findChildViewById(rootView, id);
      if (itemAvailable == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      // Built only when all four views were found. A root that is not a ConstraintLayout fails
      // this cast.
      return new FoodItemBinding((ConstraintLayout) rootView, itemAvailable, itemImage, itemName,
          itemPrice);
    }
    // id still holds the failed lookup, and its resource name is what the exception message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
