/*
 * Gives typed access to the feedback filter screen's list and toolbar. bind checks for the app
 * bar, filter list and toolbar in that order and throws an exception naming the first one missing.
 * Otherwise it wraps the list and toolbar with the ConstraintLayout root that getRoot returns.
 */
package com.ixdevia.abookpro.feedbacks.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class FragmentFeedbackFiltersBinding implements BindingRoot {

    public final ConstraintLayout root;
    public final RecyclerView filters;
    public final MaterialToolbar toolbar;

    public FragmentFeedbackFiltersBinding(ConstraintLayout root, RecyclerView filters, MaterialToolbar toolbar) {
        this.root = root;
        this.filters = filters;
        this.toolbar = toolbar;
    }

    public static FragmentFeedbackFiltersBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The app bar is only checked for presence and is not stored, but its absence still
            // fails binding before the list is looked up.
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) AppUtils.findViewByIdRecursive(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.filters;
            RecyclerView filters = (RecyclerView) AppUtils.findViewByIdRecursive(rootView, id);
            if (filters == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) AppUtils.findViewByIdRecursive(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs only after all three lookups succeed, so a root that is not a
            // ConstraintLayout fails with a ClassCastException instead of the missing-ID message.
            return new FragmentFeedbackFiltersBinding((ConstraintLayout) rootView, filters, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentFeedbackFiltersBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_feedback_filters, null, false);
        return bind(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
