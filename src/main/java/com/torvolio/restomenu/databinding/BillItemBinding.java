/*
 * Wraps the bill_item layout in typed fields so callers reach its ten child views without their
 * own id lookups. Either inflate method builds the view tree and passes its root to bind. Code
 * that already holds an inflated root can call bind directly. bind finds each child by id and
 * hands them, with the root, to the private constructor. The fields are final and set only there,
 * so a binding stays tied to the one tree it was built from. If any required child is absent, no
 * binding is made and bind throws.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

public final class BillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCrust;

  @NonNull
  public final TextView itemExtras;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNote;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llCrustLayout;

  @NonNull
  public final LinearLayout llExtrasLayout;

  @NonNull
  public final LinearLayout llNotesLayout;

  private BillItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCrust,
      @NonNull TextView itemExtras, @NonNull ImageView itemImage, @NonNull TextView itemName,
      @NonNull TextView itemNote, @NonNull TextView itemPrice, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llCrustLayout, @NonNull LinearLayout llExtrasLayout,
      @NonNull LinearLayout llNotesLayout) {
    this.rootView = rootView;
    this.itemCrust = itemCrust;
    this.itemExtras = itemExtras;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemNote = itemNote;
    this.itemPrice = itemPrice;
    this.ivEdit = ivEdit;
    this.llCrustLayout = llCrustLayout;
    this.llExtrasLayout = llExtrasLayout;
    this.llNotesLayout = llNotesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very root passed to bind, not a copy, so changes made through it show in the
    // live tree.
    return rootView;
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the returned root is not in any view group
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching through the inflater would make it return
    // parent instead of the layout's root, and bind must search the layout's own root. parent is
    // still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.bill_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first null. Only that first missing id is
      // reported. For example, with item_crust present and item_extras absent, the block is left
      // with id holding R.id.item_extras, and the later views are never looked up.
      id = R.id.item_crust;
      TextView itemCrust = ViewBindings.findChildViewById(rootView, id);
      if (itemCrust == null) {
        break missingId;
      }

      id = R.id.item_extras;
      TextView itemExtras = ViewBindings.findChildViewById(rootView, id);
      if (itemExtras == null) {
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

      id = R.id.item_note;
      TextView itemNote = ViewBindings.findChildViewById(rootView, id);
      if (itemNote == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_crustLayout;
      LinearLayout llCrustLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCrustLayout == null) {
        break missingId;
      }

      id = R.id.ll_extrasLayout;
      LinearLayout llExtrasLayout = ViewBindings.findChildViewById(rootView, id);
      if (llExtrasLayout == null) {
        break missingId;
      }

      id = R.id.ll_notesLayout;
      LinearLayout llNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNotesLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new BillItemBinding((LinearLayout) rootView, itemCrust, itemExtras, itemImage,
          itemName, itemNote, itemPrice, ivEdit, llCrustLayout, llExtrasLayout, llNotesLayout);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name of
    // the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
