/*
 * Holds typed references to the views of one achievement list item, built either by inflating the
 * item layout or by binding an existing root view. bind looks up each required child in a fixed
 * order and stops at the first one that is missing. That view's id is then turned into its
 * resource name for the exception message. On success the root is cast to LinearLayout, and
 * getRoot returns it.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.SmartImageView;

import binding.BindingRoot;

public final class AchievementViewholderBinding implements BindingRoot {

    public final LinearLayout rootView;

    public final SmartImageView image;

    public final AppCompatImageView ivRedIndicator;

    public final CircularProgressIndicator progressBar;

    public final MaterialTextView title;

    public final MaterialTextView tvCurrentLevel;

    public AchievementViewholderBinding(LinearLayout rootView,
            SmartImageView image, AppCompatImageView ivRedIndicator,
            CircularProgressIndicator progressBar, MaterialTextView title,
            MaterialTextView tvCurrentLevel) {
        this.rootView = rootView;
        this.image = image;
        this.ivRedIndicator = ivRedIndicator;
        this.progressBar = progressBar;
        this.title = title;
        this.tvCurrentLevel = tvCurrentLevel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static AchievementViewholderBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root is not attached anywhere and the caller must
        // add it to a view group.
        return bind(inflater.inflate(R.layout.achievement_viewholder, null, false));
    }

    public static AchievementViewholderBinding bind(View rootView) {
        // Holds the id of the first missing view; it is read only after a break out of the
        // labelled block.
        int id;
        // Each failed lookup breaks out of this block, which skips the constructor and falls
        // through to the throw.
        missingId: {
            // The image container is required for binding to succeed, although no field of the
            // binding holds it.
            ConstraintLayout achievementImage = (ConstraintLayout) AppUtils.findChildViewById(rootView, R.id.achievementImage);
            if (achievementImage == null) {
                id = R.id.achievementImage;
                break missingId;
            }
            SmartImageView image = (SmartImageView) AppUtils.findChildViewById(rootView, R.id.image);
            if (image == null) {
                id = R.id.image;
                break missingId;
            }
            AppCompatImageView ivRedIndicator = (AppCompatImageView) AppUtils.findChildViewById(rootView, R.id.ivRedIndicator);
            if (ivRedIndicator == null) {
                id = R.id.ivRedIndicator;
                break missingId;
            }
            CircularProgressIndicator progressBar = (CircularProgressIndicator) AppUtils.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                id = R.id.progressBar;
                break missingId;
            }
            MaterialTextView title = (MaterialTextView) AppUtils.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }
            MaterialTextView tvCurrentLevel = (MaterialTextView) AppUtils.findChildViewById(rootView, R.id.tvCurrentLevel);
            if (tvCurrentLevel == null) {
                id = R.id.tvCurrentLevel;
                break missingId;
            }
            // The cast expects the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new AchievementViewholderBinding((LinearLayout) rootView, image, ivRedIndicator,
                    progressBar, title, tvCurrentLevel);
        }
        // If, for example, ivRedIndicator is absent while the earlier views are found, the message
        // ends with a name of the form package:id/ivRedIndicator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
