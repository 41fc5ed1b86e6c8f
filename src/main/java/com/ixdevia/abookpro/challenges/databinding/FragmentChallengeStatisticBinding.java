/*
 * Binds the challenge statistic card, keeping the details button and a nested binding for the
 * statistic block. bind checks the required children in order, and for the two included layouts it
 * also runs their own bind methods, which validate those layouts. The first failure, either here
 * or inside a nested bind, ends the lookup with an exception. The root must be a MaterialCardView.
 */
package com.ixdevia.abookpro.challenges.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class FragmentChallengeStatisticBinding implements BindingRoot {

    public final MaterialCardView rootView;

    public final ImageView btnDetails;

    /**
     * A nested binding built from the included statistic view, so callers reach its children
     * through it.
     */
    public final LayoutChallengesStatisticBinding statistic;

    public FragmentChallengeStatisticBinding(MaterialCardView rootView,
            ImageView btnDetails, LayoutChallengesStatisticBinding statistic) {
        this.rootView = rootView;
        this.btnDetails = btnDetails;
        this.statistic = statistic;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentChallengeStatisticBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the card must be added to a container by the caller.
        return bind(inflater.inflate(R.layout.fragment_challenge_statistic, null, false));
    }

    public static FragmentChallengeStatisticBinding bind(View rootView) {
        int id;
        missingId: {
            ImageView btnDetails = (ImageView) AppUtils.findChildViewById(rootView, R.id.btnDetails);
            if (btnDetails == null) {
                id = R.id.btnDetails;
                break missingId;
            }
            // This text view is required for bind to succeed but is not kept.
            MaterialTextView materialTextView = (MaterialTextView) AppUtils.findChildViewById(rootView, R.id.materialTextView);
            if (materialTextView == null) {
                id = R.id.materialTextView;
                break missingId;
            }
            View noChallenges = AppUtils.findChildViewById(rootView, R.id.noChallenges);
            if (noChallenges == null) {
                id = R.id.noChallenges;
                break missingId;
            }
            // Binding the no-challenges layout validates that included layout at this point,
            // before the progress bar is looked up, even though the result is not stored.
            LayoutNoChallengesBinding binding_noChallenges = LayoutNoChallengesBinding.bind(noChallenges);
            ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                id = R.id.progressBar;
                break missingId;
            }
            // The statistic view has to exist before its nested binding can be built from it.
            View statistic = AppUtils.findChildViewById(rootView, R.id.statistic);
            if (statistic == null) {
                id = R.id.statistic;
                break missingId;
            }
            LayoutChallengesStatisticBinding binding_statistic = LayoutChallengesStatisticBinding.bind(statistic);
            // The root is cast to MaterialCardView, and another root type throws
            // ClassCastException.
            return new FragmentChallengeStatisticBinding((MaterialCardView) rootView, btnDetails,
                    binding_statistic);
        }
        // If btnDetails and progressBar are both missing, only btnDetails is reported, because it
        // is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
