/*
 * Gives typed access to the activity_loader layout, whose FrameLayout root must hold one
 * progressBar view. inflate passes the new view to bind, which either builds the binding or throws
 * a NullPointerException that names the missing ID.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

/**
 * A view binding for the activity_loader.xml layout, using ViewBinding for type-safe and null-safe view access.
 */
public final class ActivityLoaderBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to FrameLayout only after the progress bar has been found.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull public final ProgressBar progressBar;

    private ActivityLoaderBinding(
            @NonNull FrameLayout rootView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attaching is done by hand below,
        // so the layout root is what gets returned.
        View root = inflater.inflate(R.layout.activity_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only lookup in this layout, so any failure message names this ID.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // A root other than a FrameLayout fails at this cast with ClassCastException.
            return new ActivityLoaderBinding((FrameLayout) rootView, progressBar);
        }
        // Turns the ID into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
