/*
 * Gives typed access to the activity_dashboard layout, whose root must be a RelativeLayout.
 * inflate creates the layout and passes it to bind, which looks up five child views in a fixed
 * order and throws on the first missing ID. An instance exists only when all five were found.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvolio.restomenu.R;

/**
 * A view binding for the activity_dashboard.xml layout, using ViewBinding for type-safe and null-safe view access.
 */
public final class ActivityDashboardBinding implements ViewBinding {
    /**
     * The root passed to bind; getRoot returns it cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull public final View blackFade;
    @NonNull public final ImageView centerImage;
    @NonNull public final ImageView image;
    @NonNull public final PlayerView playerView;
    @NonNull public final WebView wevView;

    private ActivityDashboardBinding(
            @NonNull RelativeLayout rootView,
            @NonNull View blackFade,
            @NonNull ImageView centerImage,
            @NonNull ImageView image,
            @NonNull PlayerView playerView,
            @NonNull WebView wevView) {
        this.rootView = rootView;
        this.blackFade = blackFade;
        this.centerImage = centerImage;
        this.image = image;
        this.playerView = playerView;
        this.wevView = wevView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout_ attributes on the layout's root are not applied when it is
        // inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDashboardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params here; attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDashboardBinding bind(@NonNull View rootView) {
        // Updated before every search, so when a lookup fails it holds the missing view's ID for
        // the message below.
        int id;
        missingId:
        {
            // blackFade is typed as plain View, so a view of any class with this ID passes; each
            // of the others must be its stated type or a subclass.
            id = R.id.blackFade;
            View blackFade = ViewBindings.findChildViewById(rootView, id);
            if (blackFade == null) {
                break missingId;
            }

            id = R.id.centerImage;
            ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
            if (centerImage == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.wevView;
            WebView wevView = ViewBindings.findChildViewById(rootView, id);
            if (wevView == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed; a root that is not a RelativeLayout fails
            // at this cast.
            return new ActivityDashboardBinding(
                (RelativeLayout) rootView, blackFade, centerImage, image, playerView, wevView);
        }
        // The numeric ID becomes its package:type/entry name, which is placed in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
