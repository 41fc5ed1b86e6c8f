/*
 * View binding for the books_collection layout. bind looks up six required children in order and
 * builds a nested CollectionShimmerBinding from the included shimmer view. It then stores the root
 * and those children in public fields. inflate creates the tree without a parent and passes it to
 * bind.
 */
package com.ixdevia.abookpro.overview.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.databinding.CollectionShimmerBinding;

import binding.BindingRoot;

public final class BooksCollectionBinding implements BindingRoot {
    public final AdView banner;
    public final Group contentGroup;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    /**
     * Binding for the included shimmer view, created by CollectionShimmerBinding.bind during this
     * class's bind.
     */
    public final CollectionShimmerBinding shimmerCollectionBooks;
    public final MaterialButton showAllButton;
    public final MaterialTextView titleView;

    @Override
    public final View getRoot() {
        return root;
    }

    public static BooksCollectionBinding bind(final View view) {
        // id tracks the view being looked up, so a null result falls through to the exception with
        // that view's name. The order is banner, contentGroup, recyclerView,
        // shimmerCollectionBooks, showAll, title.
        int id = R.id.banner;
        final AdView adView = (AdView) AppUtils.findViewByIdRecursive(view, id);
        if (adView != null) {
            id = R.id.contentGroup;
            final Group group = (Group) AppUtils.findViewByIdRecursive(view, id);
            if (group != null) {
                id = R.id.recyclerView;
                final RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(view, id);
                if (recyclerView != null) {
                    id = R.id.shimmerCollectionBooks;
                    final android.view.View view1 = AppUtils.findViewByIdRecursive(view, id);
                    if (view1 != null) {
                        // The nested bind runs before showAll and title are checked, so if it
                        // throws, its exception propagates before any missing button or title is
                        // reported.
                        final CollectionShimmerBinding shimmerBinding = CollectionShimmerBinding.bind(view1);
                        id = R.id.showAll;
                        final MaterialButton materialButton = (MaterialButton) AppUtils.findViewByIdRecursive(view, id);
                        if (materialButton != null) {
                            id = R.id.title;
                            final MaterialTextView materialTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(view, id);
                            if (materialTextView != null) {
                                return new BooksCollectionBinding((ConstraintLayout) view, adView, group, recyclerView, shimmerBinding,
                                        materialButton, materialTextView);
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BooksCollectionBinding inflate(final LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.books_collection, null, false));
    }

    /**
     * Parameter order differs from field order: root, banner, group, recycler, shimmer binding,
     * button, title. bind passes them in this order.
     */
    public BooksCollectionBinding(final ConstraintLayout constraintLayout, final AdView adView,
            final Group group, final RecyclerView recyclerView,
            final CollectionShimmerBinding collectionShimmerBinding, final MaterialButton materialButton,
            final MaterialTextView materialTextView) {
        this.root = constraintLayout;
        this.banner = adView;
        this.contentGroup = group;
        this.recyclerView = recyclerView;
        this.shimmerCollectionBooks = collectionShimmerBinding;
        this.showAllButton = materialButton;
        this.titleView = materialTextView;
    }
}
