/*
 * Binds the loaded-book collection layout. Its ConstraintLayout root holds a title, a show-all
 * button, a RecyclerView, two Group helpers and two included sublayouts. bind looks up seven ids
 * in order and wraps emptyView in LayoutBuePremiumBinding and shimmerCollectionBooks in
 * CollectionShimmerBinding as soon as each is found. It builds the binding only when all lookups
 * succeed. The first missing id, including one missing inside emptyView, ends bind with a
 * NullPointerException naming it.
 */
package com.ixdevia.abookpro.overview.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.databinding.CollectionShimmerBinding;

import binding.BindingRoot;

public final class LoadedBookCollectionFragmentBinding implements BindingRoot {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
     * call shows or hides that set.
     */
    @androidx.annotation.NonNull
    public final Group contentGroup;

    /**
     * Holds the premium-offer binding rather than a view; its getRoot is the emptyView view.
     */
    @androidx.annotation.NonNull
    public final LayoutBuePremiumBinding emptyView;

    @androidx.annotation.NonNull
    public final Group premiumGroup;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the CollectionShimmerBinding built over the shimmerCollectionBooks view.
     */
    @androidx.annotation.NonNull
    public final CollectionShimmerBinding shimmerCollectionBooks;

    @androidx.annotation.NonNull
    public final MaterialButton showAll;

    @androidx.annotation.NonNull
    public final MaterialTextView title;

    /**
     * Stores the references without null checks; bind supplies only views it has found.
     */
    public LoadedBookCollectionFragmentBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull Group contentGroup,
            @androidx.annotation.NonNull LayoutBuePremiumBinding emptyView,
            @androidx.annotation.NonNull Group premiumGroup,
            @androidx.annotation.NonNull RecyclerView recyclerView,
            @androidx.annotation.NonNull CollectionShimmerBinding shimmerCollectionBooks,
            @androidx.annotation.NonNull MaterialButton showAll,
            @androidx.annotation.NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.contentGroup = contentGroup;
        this.emptyView = emptyView;
        this.premiumGroup = premiumGroup;
        this.recyclerView = recyclerView;
        this.shimmerCollectionBooks = shimmerCollectionBooks;
        this.showAll = showAll;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LoadedBookCollectionFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must attach getRoot.
        return bind(inflater.inflate(R.layout.loaded_book_collection_fragment, null, false));
    }

    @androidx.annotation.NonNull
    public static LoadedBookCollectionFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentGroup;
            Group contentGroup = AppUtils.findViewByIdRecursive(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = AppUtils.findViewByIdRecursive(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // LayoutBuePremiumBinding.bind requires emptyView to be a FrameLayout containing
            // buePremium, description, imageView, leftBooks and rightBooks. Its exception
            // propagates before premiumGroup is checked.
            LayoutBuePremiumBinding binding_emptyView = LayoutBuePremiumBinding.bind(emptyView);

            id = R.id.premiumGroup;
            Group premiumGroup = AppUtils.findViewByIdRecursive(rootView, id);
            if (premiumGroup == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = AppUtils.findViewByIdRecursive(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shimmerCollectionBooks;
            View shimmerCollectionBooks = AppUtils.findViewByIdRecursive(rootView, id);
            if (shimmerCollectionBooks == null) {
                break missingId;
            }
            // Runs before showAll and title are checked, so a failure inside
            // CollectionShimmerBinding.bind is raised first.
            CollectionShimmerBinding binding_shimmerCollectionBooks = CollectionShimmerBinding.bind(shimmerCollectionBooks);

            id = R.id.showAll;
            MaterialButton showAll = AppUtils.findViewByIdRecursive(rootView, id);
            if (showAll == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = AppUtils.findViewByIdRecursive(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all seven lookups succeed; any other
            // root type throws ClassCastException here.
            return new LoadedBookCollectionFragmentBinding((ConstraintLayout) rootView, contentGroup, binding_emptyView,
                    premiumGroup, recyclerView, binding_shimmerCollectionBooks, showAll, title);
        }
        // For example, if every view but title is found, id is R.id.title and the message ends
        // with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
