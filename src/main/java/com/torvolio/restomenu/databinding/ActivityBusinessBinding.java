/*
 * Gives typed access to the activity_business layout, either by inflating it and then binding it,
 * or by binding a view tree that is already inflated. bind looks up twenty child views by resource
 * ID in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that ID. The private constructor runs only after every lookup succeeds, so a returned
 * binding never holds a null view. The root is cast to LinearLayout at that point, and getRoot
 * hands it back unchanged.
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
 * A view binding for the activity_business.xml layout, using ViewBinding for type-safe and null-safe view access.
 */
public final class ActivityBusinessBinding implements ViewBinding {
    /**
     * The view that bind received, kept as the layout root; it must be a LinearLayout because bind
     * casts it just before construction.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public field is final and set once in the constructor, so for the binding's whole life
     * it points at the view object bind found; these are references, so changes made through a
     * field affect the live view.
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
    @NonNull public final TextView tvAddBusinessBtn;
    @NonNull public final TextView tvAvalible;
    @NonNull public final TextView tvChooseTable;
    @NonNull public final TextView tvDisable;
    @NonNull public final TextView tvDisabledBusiness;
    @NonNull public final TextView tvEnabledBusiness;
    @NonNull public final TextView tvManageTvBtn;
    @NonNull public final TextView tvUserName;

    private ActivityBusinessBinding(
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
            @NonNull TextView tvAddBusinessBtn,
            @NonNull TextView tvAvalible,
            @NonNull TextView tvChooseTable,
            @NonNull TextView tvDisable,
            @NonNull TextView tvDisabledBusiness,
            @NonNull TextView tvEnabledBusiness,
            @NonNull TextView tvManageTvBtn,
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
        this.tvAddBusinessBtn = tvAddBusinessBtn;
        this.tvAvalible = tvAvalible;
        this.tvChooseTable = tvChooseTable;
        this.tvDisable = tvDisable;
        this.tvDisabledBusiness = tvDisabledBusiness;
        this.tvEnabledBusiness = tvEnabledBusiness;
        this.tvManageTvBtn = tvManageTvBtn;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the same root view bind received, typed as LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach; with no parent the inflater cannot build layout
     * params for the root, so the root's layout_ attributes from the XML are not applied.
     */
    @NonNull
    public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBusinessBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed even when a parent is given: the parent then only supplies matching
        // layout params for the root, and attaching is done by hand below, so the inflater returns
        // the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_business, parent, false);
        // Attaching happens before bind, so if a lookup in bind fails, the exception comes after
        // the view has already been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout and that holds all twenty IDs, whether it
     * came from inflate or from somewhere else.
     */
    @NonNull
    public static ActivityBusinessBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; it is assigned before each search and never
        // reset, so after a break it still names the view that was missing.
        int id;
        // Labeled block that gives every failure a single exit: a break skips the return and falls
        // through to the error code at the end.
        missingId:
        {
            // The order of these lookups decides which view gets reported: if both dsds and
            // tvUserName were absent, only dsds would be named.
            id = R.id.dsds;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this ID; the result is cast to the variable's type, so a view of another class
            // with this ID fails here with ClassCastException instead.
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

            // Worked case: if the layout lacked this view, the four lookups above would pass, id
            // would hold R.id.llBottomlayout when the break fires, and the message would name that
            // ID.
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

            id = R.id.tv_addBusinessBtn;
            TextView tvAddBusinessBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvAddBusinessBtn == null) {
                break missingId;
            }

            id = R.id.tv_avalible;
            TextView tvAvalible = ViewBindings.findChildViewById(rootView, id);
            if (tvAvalible == null) {
                break missingId;
            }

            id = R.id.tv_chooseTable;
            TextView tvChooseTable = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseTable == null) {
                break missingId;
            }

            id = R.id.tv_disable;
            TextView tvDisable = ViewBindings.findChildViewById(rootView, id);
            if (tvDisable == null) {
                break missingId;
            }

            id = R.id.tv_disabledBusiness;
            TextView tvDisabledBusiness = ViewBindings.findChildViewById(rootView, id);
            if (tvDisabledBusiness == null) {
                break missingId;
            }

            id = R.id.tv_enabledBusiness;
            TextView tvEnabledBusiness = ViewBindings.findChildViewById(rootView, id);
            if (tvEnabledBusiness == null) {
                break missingId;
            }

            id = R.id.tv_manageTvBtn;
            TextView tvManageTvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvManageTvBtn == null) {
                break missingId;
            }

            id = R.id.tv_userName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all twenty lookups found a view; the root is cast last, so a root
            // of another type fails here with ClassCastException rather than the missing-view
            // message.
            return new ActivityBusinessBinding((LinearLayout) rootView, dsds, etSearchBox, ivSearchIcon,
                    ivUserImage, llBottomlayout, llCancelCheckOutLayout, llDineTakeLayout, llProfileLayout,
                    rvOrderData, rvTableList, searchBardf, statusLayout, tvAddBusinessBtn, tvAvalible,
                    tvChooseTable, tvDisable, tvDisabledBusiness, tvEnabledBusiness, tvManageTvBtn,
                    tvUserName);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
