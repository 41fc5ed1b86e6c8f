/*
 * Binds the achievement detail layout to typed fields for the image, circular progress, level,
 * description, progress and title texts. bind checks eight required children in a fixed order, and
 * the first missing one ends the lookup with an exception naming its resource. The image container
 * and the share button must be present but are not kept. inflate parses the layout without a
 * parent and then passes the root to bind.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.SmartImageView;

import binding.BindingRoot;

/**
 * Each field is final and set once by the constructor, so a binding always points at the views of
 * one inflated layout.
 */
public final class FragmentAchievementBinding implements BindingRoot {

    public final ConstraintLayout rootView;

    public final SmartImageView image;

    public final CircularProgressIndicator progressBar;

    public final MaterialTextView tvCurrentLevel;

    public final TextView tvDescription;

    public final TextView tvProgress;

    public final TextView tvTitle;

    public FragmentAchievementBinding(ConstraintLayout rootView,
            SmartImageView image, CircularProgressIndicator progressBar,
            MaterialTextView tvCurrentLevel, TextView tvDescription,
            TextView tvProgress, TextView tvTitle) {
        this.rootView = rootView;
        this.image = image;
        this.progressBar = progressBar;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvDescription = tvDescription;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentAchievementBinding inflate(LayoutInflater inflater) {
        // The root is created without a parent, so the caller has to add it to a container.
        return bind(inflater.inflate(R.layout.fragment_achievement, null, false));
    }

    public static FragmentAchievementBinding bind(View rootView) {
        // Records which id failed; it is used only after a break.
        int id;
        // A break from any check leaves this block before the constructor runs, so a partial
        // binding is never returned.
        missingId: {
            // Checked first, so a layout missing both this container and the title reports the
            // container.
            ConstraintLayout achievementImage = (ConstraintLayout) AppUtils.findChildViewById(rootView, R.id.achievementImage);
            if (achievementImage == null) {
                id = R.id.achievementImage;
                break missingId;
            }
            // The share button is required by bind even though no field holds it.
            MaterialButton btnShare = (MaterialButton) AppUtils.findChildViewById(rootView, R.id.btnShare);
            if (btnShare == null) {
                id = R.id.btnShare;
                break missingId;
            }
            SmartImageView image = (SmartImageView) AppUtils.findChildViewById(rootView, R.id.image);
            if (image == null) {
                id = R.id.image;
                break missingId;
            }
            CircularProgressIndicator progressBar = (CircularProgressIndicator) AppUtils.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                id = R.id.progressBar;
                break missingId;
            }
            MaterialTextView tvCurrentLevel = (MaterialTextView) AppUtils.findChildViewById(rootView, R.id.tvCurrentLevel);
            if (tvCurrentLevel == null) {
                id = R.id.tvCurrentLevel;
                break missingId;
            }
            TextView tvDescription = (TextView) AppUtils.findChildViewById(rootView, R.id.tvDescription);
            if (tvDescription == null) {
                id = R.id.tvDescription;
                break missingId;
            }
            TextView tvProgress = (TextView) AppUtils.findChildViewById(rootView, R.id.tvProgress);
            if (tvProgress == null) {
                id = R.id.tvProgress;
                break missingId;
            }
            TextView tvTitle = (TextView) AppUtils.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                id = R.id.tvTitle;
                break missingId;
            }
            // The root is cast to ConstraintLayout, and a different root type fails with
            // ClassCastException.
            return new FragmentAchievementBinding((ConstraintLayout) rootView, image, progressBar,
                    tvCurrentLevel, tvDescription, tvProgress, tvTitle);
        }
        // getResourceName turns the numeric id into a readable name for the message, for example a
        // name ending in id/tvProgress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
