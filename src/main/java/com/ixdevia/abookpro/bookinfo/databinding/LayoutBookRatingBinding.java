/*
 * Holds the rating block's views: a rating bar plus two text views under a LinearLayout root. bind
 * looks up each required child by ID, stops at the first one missing and throws an exception
 * naming it, otherwise it passes all of them to the constructor. inflate builds the layout without
 * a parent and delegates to bind, so both entry points end in the same checks.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutBookRatingBinding implements BindingRoot {
    public final LinearLayout rootView;

    public final RatingBar ratingBar;

    public final MaterialTextView rateCountText;

    public final MaterialTextView rateText;

    /**
     * Arguments map by position, so the first text view becomes rateText and the second
     * rateCountText, matching bind's lookup of tv_rate before tv_rate_count.
     */
    public LayoutBookRatingBinding(LinearLayout linearLayout, RatingBar ratingBar,
                                    MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.rootView = linearLayout;
        this.ratingBar = ratingBar;
        this.rateText = materialTextView;
        this.rateCountText = materialTextView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in the order rbRating, tv_rate, tv_rate_count. The first null sets missingId and
     * skips the rest, so a row missing both text views reports only tv_rate.
     */
    public static LayoutBookRatingBinding bind(View view) {
        int missingId;

        RatingBar ratingBar = (RatingBar) AppUtils.findViewByIdRecursive(view, R.id.rbRating);
        if (ratingBar == null) {
            missingId = R.id.rbRating;
        } else {
            MaterialTextView materialTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.tv_rate);
            if (materialTextView == null) {
                missingId = R.id.tv_rate;
            } else {
                MaterialTextView materialTextView2 = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.tv_rate_count);
                if (materialTextView2 == null) {
                    missingId = R.id.tv_rate_count;
                } else {
                    // The passed view must itself be the LinearLayout root, or this cast throws
                    // ClassCastException.
                    return new LayoutBookRatingBinding((LinearLayout) view, ratingBar, materialTextView, materialTextView2);
                }
            }
        }

        // getResourceName turns the integer ID into its full package:type/entry name for the
        // message.
        String missingId2 = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static LayoutBookRatingBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.layout_book_rating, null, false);
        return bind(inflate);
    }
}
