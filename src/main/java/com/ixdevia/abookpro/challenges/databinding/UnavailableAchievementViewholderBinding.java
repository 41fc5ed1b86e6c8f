/*
 * Holds typed references to the views of the unavailable achievement row layout. inflate builds
 * the layout with no parent and hands its root to bind. bind looks up each required child in a
 * fixed order. It either wraps the root and the found views in a new instance or throws, naming
 * the first ID it did not find.
 */
package com.ixdevia.abookpro.challenges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.SmartImageView;

import binding.BindingRoot;

public final class UnavailableAchievementViewholderBinding implements BindingRoot {
    public final LinearLayout rootView;

    public final SmartImageView image;

    public final CircularProgressIndicator progressBar;

    public final MaterialTextView title;

    public UnavailableAchievementViewholderBinding(LinearLayout rootView, SmartImageView image, CircularProgressIndicator progressBar, MaterialTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.progressBar = progressBar;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static UnavailableAchievementViewholderBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.unavailable_achievement_viewholder, null, false));
    }

    public static UnavailableAchievementViewholderBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break out of this labeled block leaves id
        // naming the view that was not found. For example, if only the title view is absent, the
        // message gives the resource name of R.id.title.
        missingId: {
            id = R.id.achievementImage;
            // achievementImage is checked but not kept in a field; if it is missing, the bind
            // still stops.
            ConstraintLayout achievementImage = (ConstraintLayout) AppUtils.findChildViewById(rootView, id);
            if (achievementImage == null) {
                break missingId;
            }

            id = R.id.image;
            SmartImageView image = (SmartImageView) AppUtils.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar = (CircularProgressIndicator) AppUtils.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) AppUtils.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast without a check, so bind expects a LinearLayout root and throws
            // ClassCastException otherwise.
            return new UnavailableAchievementViewholderBinding((LinearLayout) rootView, image, progressBar,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
