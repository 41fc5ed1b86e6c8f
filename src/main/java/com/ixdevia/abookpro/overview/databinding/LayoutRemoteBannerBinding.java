/*
 * Binds the remote banner layout: its content views, a ShimmerFrameLayout and several views whose
 * ids begin with shimmer. bind looks up eleven ids in a fixed order and keeps eight of them as
 * typed fields besides the root. It constructs the binding, with the root cast to FrameLayout,
 * only once all eleven are found. The first absent id ends the search and is reported by name in a
 * NullPointerException. FragmentBooksOverviewBinding calls bind on its remoteBanner view, so these
 * failures surface through that outer bind.
 */
package com.ixdevia.abookpro.overview.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.SmartImageView;

import binding.BindingRoot;

public final class LayoutRemoteBannerBinding implements BindingRoot {
    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final MaterialButton actionButton;

    /**
     * Both image fields use the app's SmartImageView type, so the views with these ids must be
     * that class for the typed lookups to match.
     */
    @androidx.annotation.NonNull
    public final SmartImageView backgroundImage;

    @androidx.annotation.NonNull
    public final ConstraintLayout content;

    @androidx.annotation.NonNull
    public final TextView description;

    @androidx.annotation.NonNull
    public final SmartImageView mainImage;

    /**
     * Declared as plain View, so only View members are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final View shimmerImage;

    /**
     * Found by its own id from the root, not reached through content or any other parent field.
     */
    @androidx.annotation.NonNull
    public final ShimmerFrameLayout shimmerView;

    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * Assigns references without null checks; bind passes only views it has found.
     */
    public LayoutRemoteBannerBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull MaterialButton actionButton,
            @androidx.annotation.NonNull SmartImageView backgroundImage,
            @androidx.annotation.NonNull ConstraintLayout content,
            @androidx.annotation.NonNull TextView description,
            @androidx.annotation.NonNull SmartImageView mainImage,
            @androidx.annotation.NonNull View shimmerImage,
            @androidx.annotation.NonNull ShimmerFrameLayout shimmerView,
            @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.backgroundImage = backgroundImage;
        this.content = content;
        this.description = description;
        this.mainImage = mainImage;
        this.shimmerImage = shimmerImage;
        this.shimmerView = shimmerView;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        // Returns the view given to bind, which for the overview screen is its remoteBanner view.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutRemoteBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must attach getRoot.
        return bind(inflater.inflate(R.layout.layout_remote_banner, null, false));
    }

    @androidx.annotation.NonNull
    public static LayoutRemoteBannerBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionButton;
            MaterialButton actionButton = AppUtils.findViewByIdRecursive(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.backgroundImage;
            SmartImageView backgroundImage = AppUtils.findViewByIdRecursive(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = AppUtils.findViewByIdRecursive(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = AppUtils.findViewByIdRecursive(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.mainImage;
            SmartImageView mainImage = AppUtils.findViewByIdRecursive(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            // shimmerActionButton, shimmerDescription and shimmertitle must exist for bind to
            // succeed, but the binding stores none of them; shimmertitle keeps its lowercase t as
            // the id is spelled.
            id = R.id.shimmerActionButton;
            TextView shimmerActionButton = AppUtils.findViewByIdRecursive(rootView, id);
            if (shimmerActionButton == null) {
                break missingId;
            }

            id = R.id.shimmerDescription;
            TextView shimmerDescription = AppUtils.findViewByIdRecursive(rootView, id);
            if (shimmerDescription == null) {
                break missingId;
            }

            id = R.id.shimmerImage;
            View shimmerImage = AppUtils.findViewByIdRecursive(rootView, id);
            if (shimmerImage == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = AppUtils.findViewByIdRecursive(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            // Checked before title, so if both are missing the message names shimmertitle.
            id = R.id.shimmertitle;
            TextView shimmertitle = AppUtils.findViewByIdRecursive(rootView, id);
            if (shimmertitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = AppUtils.findViewByIdRecursive(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast runs only after all eleven lookups pass; a root that is not a FrameLayout
            // throws ClassCastException here.
            return new LayoutRemoteBannerBinding((FrameLayout) rootView, actionButton, backgroundImage, content,
                    description, mainImage, shimmerImage, shimmerView, title);
        }
        // For example, if actionButton through mainImage are present but shimmerActionButton is
        // absent, id is R.id.shimmerActionButton and its full resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
