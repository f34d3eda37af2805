/*
 * Wraps the table_item layout and exposes typed handles to its seven child views, a nested
 * ConstraintLayout, an image, two LinearLayouts and three TextViews, under a ConstraintLayout
 * root. Callers either inflate, which creates the view tree and then binds it, or call bind on a
 * view they already have. bind looks each id up in a fixed order and returns a holder only if all
 * seven are present; otherwise it reports the first missing id through a NullPointerException.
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

public final class TableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTable;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llShapFirst;

  @NonNull
  public final LinearLayout llTvCode;

  @NonNull
  public final TextView tvScreenId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTvCode;

  private TableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTable, @NonNull ImageView ivScreen,
      @NonNull LinearLayout llShapFirst, @NonNull LinearLayout llTvCode,
      @NonNull TextView tvScreenId, @NonNull TextView tvStatus, @NonNull TextView tvTvCode) {
    this.rootView = rootView;
    this.clTable = clTable;
    this.ivScreen = ivScreen;
    this.llShapFirst = llShapFirst;
    this.llTvCode = llTvCode;
    this.tvScreenId = tvScreenId;
    this.tvStatus = tvStatus;
    this.tvTvCode = tvTvCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root itself; adding it to the parent
    // separately keeps that root available for bind.
    View root = inflater.inflate(R.layout.table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Ids are checked in the order cl_table, iv_screen, ll_shapFirst, ll_tvCode, tv_screenId,
    // tv_status, tv_tvCode, and the search stops at the first failure, so if both iv_screen and
    // tv_status are absent only iv_screen is reported.
    missingId: {
      id = R.id.cl_table;
      ConstraintLayout clTable = ViewBindings.findChildViewById(rootView, id);
      if (clTable == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.ll_shapFirst;
      LinearLayout llShapFirst = ViewBindings.findChildViewById(rootView, id);
      if (llShapFirst == null) {
        break missingId;
      }

      id = R.id.ll_tvCode;
      LinearLayout llTvCode = ViewBindings.findChildViewById(rootView, id);
      if (llTvCode == null) {
        break missingId;
      }

      id = R.id.tv_screenId;
      TextView tvScreenId = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenId == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tvCode;
      TextView tvTvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTvCode == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the root cast requires the layout's top element to
      // be a ConstraintLayout.
      return new TableItemBinding((ConstraintLayout) rootView, clTable, ivScreen, llShapFirst,
          llTvCode, tvScreenId, tvStatus, tvTvCode);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
