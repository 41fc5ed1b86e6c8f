/*
 * Wraps one inflated track row: bind finds the required trackName text view under a card root and
 * keeps both in final fields, failing fast when the view is absent, and inflate builds the row
 * from its layout and hands it to bind.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemTrackBinding implements BindingRoot {
    public final MaterialCardView rootView;

    public final MaterialTextView trackName;

    public ItemTrackBinding(MaterialCardView materialCardView, MaterialTextView materialTextView) {
        this.rootView = materialCardView;
        this.trackName = materialTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemTrackBinding bind(View view) {
        int missingId;

        // A null result means no view with this ID exists under the row, while a view of another
        // type fails at the cast with ClassCastException instead.
        MaterialTextView materialTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.trackName);
        if (materialTextView == null) {
            missingId = R.id.trackName;
        } else {
            // The row root itself must be a MaterialCardView, or this cast throws.
            return new ItemTrackBinding((MaterialCardView) view, materialTextView);
        }

        String missingId2 = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static ItemTrackBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached; the
        // caller must add getRoot() to a container.
        View inflate = inflater.inflate(R.layout.item_track, null, false);
        return bind(inflate);
    }
}
