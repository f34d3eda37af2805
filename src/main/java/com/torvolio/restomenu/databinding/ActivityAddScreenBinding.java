/*
 * Wraps the views of the activity_add_screen layout so callers reach them through typed fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout and end in bind, which
 * can also be called on a root that is already inflated. bind looks up each required child by id
 * in a fixed order and stops at the first one absent, so a constructed binding holds non-null
 * references for all nineteen child fields plus the root. The fields are final and set once, so
 * the binding keeps the views found at bind time.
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

public final class ActivityAddScreenBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts the root to LinearLayout, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dsds;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final EditText etSearchBox2;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivSearchIcon2;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final LinearLayout llBottomlayout;

  @NonNull
  public final LinearLayout llCancelCheckOutLayout;

  @NonNull
  public final LinearLayout llDineTakeLayout;

  @NonNull
  public final LinearLayout llProfileLayout;

  @NonNull
  public final RecyclerView rvNavigationBtn;

  @NonNull
  public final RecyclerView rvOrderData;

  @NonNull
  public final RecyclerView rvTemplateData;

  @NonNull
  public final MaterialCardView searchBardf;

  @NonNull
  public final MaterialCardView searchLayout;

  @NonNull
  public final TextView tvBackBtn;

  @NonNull
  public final TextView tvChooseTable;

  @NonNull
  public final TextView tvUserDesignation;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores each reference.
   */
  private ActivityAddScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView dsds,
      @NonNull EditText etSearchBox, @NonNull EditText etSearchBox2,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView ivSearchIcon2,
      @NonNull ImageView ivUserImage, @NonNull LinearLayout llBottomlayout,
      @NonNull LinearLayout llCancelCheckOutLayout, @NonNull LinearLayout llDineTakeLayout,
      @NonNull LinearLayout llProfileLayout, @NonNull RecyclerView rvNavigationBtn,
      @NonNull RecyclerView rvOrderData, @NonNull RecyclerView rvTemplateData,
      @NonNull MaterialCardView searchBardf, @NonNull MaterialCardView searchLayout,
      @NonNull TextView tvBackBtn, @NonNull TextView tvChooseTable,
      @NonNull TextView tvUserDesignation, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.dsds = dsds;
    this.etSearchBox = etSearchBox;
    this.etSearchBox2 = etSearchBox2;
    this.ivSearchIcon = ivSearchIcon;
    this.ivSearchIcon2 = ivSearchIcon2;
    this.ivUserImage = ivUserImage;
    this.llBottomlayout = llBottomlayout;
    this.llCancelCheckOutLayout = llCancelCheckOutLayout;
    this.llDineTakeLayout = llDineTakeLayout;
    this.llProfileLayout = llProfileLayout;
    this.rvNavigationBtn = rvNavigationBtn;
    this.rvOrderData = rvOrderData;
    this.rvTemplateData = rvTemplateData;
    this.searchBardf = searchBardf;
    this.searchLayout = searchLayout;
    this.tvBackBtn = tvBackBtn;
    this.tvChooseTable = tvChooseTable;
    this.tvUserDesignation = tvUserDesignation;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityAddScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the return value the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params; attachment is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_add_screen, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly; the
    // one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this fixed order and the first null stops the rest, so when several views are
    // absent only the earliest is reported: with both dsds and tv_userName missing, the message
    // names dsds.
    missingId: {
      id = R.id.dsds;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when none matches; the result is cast to the declared type, so a view with this id but
      // another class raises ClassCastException instead of the missing-view error.
      TextView dsds = ViewBindings.findChildViewById(rootView, id);
      if (dsds == null) {
        break missingId;
      }

      id = R.id.et_searchBox;
      EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.et_searchBox2;
      EditText etSearchBox2 = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox2 == null) {
        break missingId;
      }

      id = R.id.iv_searchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_searchIcon2;
      ImageView ivSearchIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_userImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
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

      id = R.id.ll_profileLayout;
      LinearLayout llProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProfileLayout == null) {
        break missingId;
      }

      id = R.id.rv_navigationBtn;
      RecyclerView rvNavigationBtn = ViewBindings.findChildViewById(rootView, id);
      if (rvNavigationBtn == null) {
        break missingId;
      }

      id = R.id.rv_orderData;
      RecyclerView rvOrderData = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderData == null) {
        break missingId;
      }

      id = R.id.rv_templateData;
      RecyclerView rvTemplateData = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateData == null) {
        break missingId;
      }

      id = R.id.search_bardf;
      MaterialCardView searchBardf = ViewBindings.findChildViewById(rootView, id);
      if (searchBardf == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      MaterialCardView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_backBtn;
      TextView tvBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_chooseTable;
      TextView tvChooseTable = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTable == null) {
        break missingId;
      }

      id = R.id.tv_userDesignation;
      TextView tvUserDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesignation == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the same rootView is stored as the root
      // and is never itself looked up by id.
      return new ActivityAddScreenBinding((LinearLayout) rootView, dsds, etSearchBox, etSearchBox2,
          ivSearchIcon, ivSearchIcon2, ivUserImage, llBottomlayout, llCancelCheckOutLayout,
          llDineTakeLayout, llProfileLayout, rvNavigationBtn, rvOrderData, rvTemplateData,
          searchBardf, searchLayout, tvBackBtn, tvChooseTable, tvUserDesignation, tvUserName);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
