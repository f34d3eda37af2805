/*
 * Gives typed access to the activity_home layout by inflating it and binding it, or by binding an
 * existing tree. bind looks up twenty-one child views in a fixed order and breaks out on the first
 * missing one, reporting its resource name in a NullPointerException. The first twelve lookups and
 * the last are the same IDs that the business binding checks; the eight in between are specific to
 * this layout. The constructor is reached only with every view found, and the root is cast to
 * LinearLayout there.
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

/**
 * A view binding for the activity_home.xml layout, using ViewBinding for type-safe and null-safe view access.
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * The root given to bind, returned by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Every field below is final and set once in the constructor, so it keeps pointing at the view
     * object found during bind; it holds a reference, not a copy of the view.
     */
    @NonNull public final TextView dsds;
    @NonNull public final EditText etSearchBox;
    @NonNull public final ImageView ivSearchIcon;
    @NonNull public final ImageView ivUserImage;
    @NonNull public final LinearLayout llBottomlayout;
    @NonNull public final LinearLayout llCancelCheckOutLayout;
    @NonNull public final LinearLayout llDineTakeLayout;
    @NonNull public final LinearLayout llProfileLayout;
    @NonNull public final RecyclerView rvOrderData;
    @NonNull public final RecyclerView rvTableList;
    @NonNull public final MaterialCardView searchBardf;
    @NonNull public final LinearLayout statusLayout;
    @NonNull public final TextView tvAddScreenBtn;
    @NonNull public final TextView tvAddTemplateBtn;
    @NonNull public final TextView tvBackBtn;
    @NonNull public final TextView tvBusinessName;
    @NonNull public final TextView tvGenerateCode;
    @NonNull public final TextView tvMaintanace;
    @NonNull public final TextView tvOffline;
    @NonNull public final TextView tvOnline;
    @NonNull public final TextView tvUserName;

    /**
     * Private so that only bind can create an instance, which guarantees that each argument has
     * already passed its null check.
     */
    private ActivityHomeBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView dsds,
            @NonNull EditText etSearchBox,
            @NonNull ImageView ivSearchIcon,
            @NonNull ImageView ivUserImage,
            @NonNull LinearLayout llBottomlayout,
            @NonNull LinearLayout llCancelCheckOutLayout,
            @NonNull LinearLayout llDineTakeLayout,
            @NonNull LinearLayout llProfileLayout,
            @NonNull RecyclerView rvOrderData,
            @NonNull RecyclerView rvTableList,
            @NonNull MaterialCardView searchBardf,
            @NonNull LinearLayout statusLayout,
            @NonNull TextView tvAddScreenBtn,
            @NonNull TextView tvAddTemplateBtn,
            @NonNull TextView tvBackBtn,
            @NonNull TextView tvBusinessName,
            @NonNull TextView tvGenerateCode,
            @NonNull TextView tvMaintanace,
            @NonNull TextView tvOffline,
            @NonNull TextView tvOnline,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.dsds = dsds;
        this.etSearchBox = etSearchBox;
        this.ivSearchIcon = ivSearchIcon;
        this.ivUserImage = ivUserImage;
        this.llBottomlayout = llBottomlayout;
        this.llCancelCheckOutLayout = llCancelCheckOutLayout;
        this.llDineTakeLayout = llDineTakeLayout;
        this.llProfileLayout = llProfileLayout;
        this.rvOrderData = rvOrderData;
        this.rvTableList = rvTableList;
        this.searchBardf = searchBardf;
        this.statusLayout = statusLayout;
        this.tvAddScreenBtn = tvAddScreenBtn;
        this.tvAddTemplateBtn = tvAddTemplateBtn;
        this.tvBackBtn = tvBackBtn;
        this.tvBusinessName = tvBusinessName;
        this.tvGenerateCode = tvGenerateCode;
        this.tvMaintanace = tvMaintanace;
        this.tvOffline = tvOffline;
        this.tvOnline = tvOnline;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the root bind received, already typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params, so the layout_ attributes on
        // the XML root are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the layout root; a non-null parent is used here
        // only to create matching layout params.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // Attachment happens before bind, so a failing lookup throws after the root has already
        // been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a tree from inflate or one inflated elsewhere, as long as its root is a
     * LinearLayout containing all twenty-one IDs.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Assigned before each search and never cleared, so after a break it identifies the lookup
        // that failed.
        int id;
        // A break from anywhere inside jumps over the return to the two error lines at the end, so
        // every missing view shares one error path.
        missingId:
        {
            // Lookups stop at the first miss, so when several views are absent only the earliest
            // one in this sequence is reported.
            id = R.id.dsds;
            // findChildViewById searches rootView's descendants and returns null if no view has
            // the ID; a view of the wrong class with this ID fails here with ClassCastException
            // instead.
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

            // Worked case: if only this view were missing, the twelve lookups above would succeed,
            // id would hold R.id.tv_addScreenBtn at the break, and the exception would name it.
            id = R.id.tv_addScreenBtn;
            TextView tvAddScreenBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvAddScreenBtn == null) {
                break missingId;
            }

            id = R.id.tv_addTemplateBtn;
            TextView tvAddTemplateBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTemplateBtn == null) {
                break missingId;
            }

            id = R.id.tv_backBtn;
            TextView tvBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBackBtn == null) {
                break missingId;
            }

            id = R.id.tv_businessName;
            TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessName == null) {
                break missingId;
            }

            id = R.id.tv_generateCode;
            TextView tvGenerateCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGenerateCode == null) {
                break missingId;
            }

            id = R.id.tv_maintanace;
            TextView tvMaintanace = ViewBindings.findChildViewById(rootView, id);
            if (tvMaintanace == null) {
                break missingId;
            }

            id = R.id.tv_offline;
            TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
            if (tvOffline == null) {
                break missingId;
            }

            id = R.id.tv_online;
            TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvOnline == null) {
                break missingId;
            }

            id = R.id.tv_userName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups return a view; the root cast comes last,
            // so a root of another type fails here with ClassCastException, not a missing-view
            // message.
            return new ActivityHomeBinding((LinearLayout) rootView, dsds, etSearchBox, ivSearchIcon,
                    ivUserImage, llBottomlayout, llCancelCheckOutLayout, llDineTakeLayout, llProfileLayout,
                    rvOrderData, rvTableList, searchBardf, statusLayout, tvAddScreenBtn, tvAddTemplateBtn,
                    tvBackBtn, tvBusinessName, tvGenerateCode, tvMaintanace, tvOffline, tvOnline,
                    tvUserName);
        }
        // Converts the numeric ID into its package:type/entry resource name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never hold a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
