/*
 * Wraps the business_item layout, whose root is a ConstraintLayout, around seven child views found
 * by id: two TextViews, one ImageView, two LinearLayouts and a nested ConstraintLayout. The
 * inflate methods create the tree and pass its root to bind. bind checks each child in a fixed
 * order and builds the binding only when every one is present. The fields are final and set once
 * in the constructor, so a binding belongs to a single view tree. A missing child makes bind throw
 * with that child's id name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

public final class BusinessItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final TextView etEditBtn;

  @NonNull
  public final ImageView ivTable;

  @NonNull
  public final LinearLayout llShapFirst;

  @NonNull
  public final LinearLayout llStreetNo;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvStreetName;

  private BusinessItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dataLayout, @NonNull TextView etEditBtn,
      @NonNull ImageView ivTable, @NonNull LinearLayout llShapFirst,
      @NonNull LinearLayout llStreetNo, @NonNull TextView tvBusinessName,
      @NonNull TextView tvStreetName) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.etEditBtn = etEditBtn;
    this.ivTable = ivTable;
    this.llShapFirst = llShapFirst;
    this.llStreetNo = llStreetNo;
    this.tvBusinessName = tvBusinessName;
    this.tvStreetName = tvStreetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root exactly as bind received it, typed as a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static BusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the returned root in a
    // view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return parent, and bind needs
    // the layout's own root to find the children. parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.business_item, parent, false);
    if (attachToParent) {
      // Only reached for attachToParent true, when parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // dataLayout is looked up like any other child. The first null in this sequence ends the
      // block with id naming that view, so later views are not checked.
      id = R.id.dataLayout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.et_editBtn;
      TextView etEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (etEditBtn == null) {
        break missingId;
      }

      id = R.id.iv_table;
      ImageView ivTable = ViewBindings.findChildViewById(rootView, id);
      if (ivTable == null) {
        break missingId;
      }

      id = R.id.ll_shapFirst;
      LinearLayout llShapFirst = ViewBindings.findChildViewById(rootView, id);
      if (llShapFirst == null) {
        break missingId;
      }

      id = R.id.ll_streetNo;
      LinearLayout llStreetNo = ViewBindings.findChildViewById(rootView, id);
      if (llStreetNo == null) {
        break missingId;
      }

      id = R.id.tv_businessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_streetName;
      TextView tvStreetName = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetName == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout. The cast runs only once all seven lookups have
      // found a view.
      return new BusinessItemBinding((ConstraintLayout) rootView, dataLayout, etEditBtn, ivTable,
          llShapFirst, llStreetNo, tvBusinessName, tvStreetName);
    }
    // Converts the failing id into its full resource name so the exception message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
