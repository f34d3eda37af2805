/*
 * Holds typed references to the views of the fragment_home layout, so callers can skip repeated id
 * lookups. Either inflate overload builds the view tree from the layout and hands its root to
 * bind. bind finds all eleven child views by id, fails fast with the missing view's resource name,
 * and only then calls the private constructor. The root and views sit in final fields, so one
 * instance always reflects the single tree it was bound to.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torvolio.restomenu.R;

@SuppressWarnings("unused")
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached only through getRoot, whose return
   * type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dsds;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llBottomlayout;

  @NonNull
  public final LinearLayout llCancelCheckOutLayout;

  @NonNull
  public final LinearLayout llDineTakeLayout;

  @NonNull
  public final RecyclerView rvOrderData;

  @NonNull
  public final RecyclerView rvTableList;

  @NonNull
  public final MaterialCardView searchBardf;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView tvChooseTable;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView dsds,
      @NonNull EditText etSearchBox, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout llBottomlayout, @NonNull LinearLayout llCancelCheckOutLayout,
      @NonNull LinearLayout llDineTakeLayout, @NonNull RecyclerView rvOrderData,
      @NonNull RecyclerView rvTableList, @NonNull MaterialCardView searchBardf,
      @NonNull LinearLayout statusLayout, @NonNull TextView tvChooseTable) {
    this.rootView = rootView;
    this.dsds = dsds;
    this.etSearchBox = etSearchBox;
    this.ivSearchIcon = ivSearchIcon;
    this.llBottomlayout = llBottomlayout;
    this.llCancelCheckOutLayout = llCancelCheckOutLayout;
    this.llDineTakeLayout = llDineTakeLayout;
    this.rvOrderData = rvOrderData;
    this.rvTableList = rvTableList;
    this.searchBardf = searchBardf;
    this.statusLayout = statusLayout;
    this.tvChooseTable = tvChooseTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. Attaching happens
    // below, so bind always receives the layout's own root; with true, inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order, and the first absent one ends the search. Only that id
   * is reported, even if later ones are missing too.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the view that was not
    // found.
    missingId: {
      id = R.id.dsds;
      TextView dsds = ViewBindings.findChildViewById(rootView, id);
      if (dsds == null) {
        break missingId;
      }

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

      id = R.id.llBottomlayout;
      LinearLayout llBottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomlayout == null) {
        break missingId;
      }

      id = R.id.ll_cancelCheckOutLayout;
      LinearLayout llCancelCheckOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCancelCheckOutLayout == null) {
        break missingId;
      }

      id = R.id.ll_dineTakeLayout;
      LinearLayout llDineTakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDineTakeLayout == null) {
        break missingId;
      }

      id = R.id.rv_orderData;
      RecyclerView rvOrderData = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderData == null) {
        break missingId;
      }

      id = R.id.rv_tableList;
      RecyclerView rvTableList = ViewBindings.findChildViewById(rootView, id);
      if (rvTableList == null) {
        break missingId;
      }

      id = R.id.search_bardf;
      MaterialCardView searchBardf = ViewBindings.findChildViewById(rootView, id);
      if (searchBardf == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_chooseTable;
      TextView tvChooseTable = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTable == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a root of another type throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentHomeBinding((LinearLayout) rootView, dsds, etSearchBox, ivSearchIcon,
          llBottomlayout, llCancelCheckOutLayout, llDineTakeLayout, rvOrderData, rvTableList,
          searchBardf, statusLayout, tvChooseTable);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:id/name
    // string. For example, if dsds is found but et_searchBox is not, the message ends in
    // id/et_searchBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
