/*
 * Binds the books-list fragment layout to typed fields. inflate builds R.layout.fragment_bookslist
 * with no parent and hands its root to bind. bind looks up each required child by ID in a fixed
 * order and throws on the first one it cannot find. The two nested layouts, the empty view and the
 * shimmer, are wrapped by their own binding classes' bind methods. The root must be a
 * SwipeRefreshLayout and is stored in both rootRefreshLayout and swipeRefreshLayout, so getRoot
 * and the swipeRefreshLayout field return the same object.
 */
package com.ixdevia.abookpro.bookslist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.databinding.LayoutEmptyBinding;

import androidx.viewbinding.ViewBinding;

public final class FragmentBookslistBinding implements ViewBinding {
    public final RecyclerView booksList;
    public final MaterialButton btnCancelAllDownloads;
    public final LayoutEmptyBinding emptyView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout rootRefreshLayout;
    public final ShimmerBookslistBinding shimmer;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only stores the references, with no lookups or null checks, so callers other than bind must
     * pass complete views themselves.
     */
    public FragmentBookslistBinding(
        SwipeRefreshLayout swipeRefreshLayout,
        RecyclerView recyclerView,
        MaterialButton materialButton,
        LayoutEmptyBinding layoutEmptyBinding,
        ProgressBar progressBar,
        ShimmerBookslistBinding shimmerBookslistBinding,
        SwipeRefreshLayout swipeRefreshLayout2
    ) {
        this.rootRefreshLayout = swipeRefreshLayout;
        this.booksList = recyclerView;
        this.btnCancelAllDownloads = materialButton;
        this.emptyView = layoutEmptyBinding;
        this.progressBar = progressBar;
        this.shimmer = shimmerBookslistBinding;
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }

    public static FragmentBookslistBinding bind(View view) {
        // missingId is set before each lookup, so a null result leaves the failing ID here for the
        // exception; for example, if booksList and btnCancelAllDownloads are found but emptyView
        // is not, the message names emptyView.
        int missingId = R.id.booksList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.booksList);
        if (recyclerView != null) {
            missingId = R.id.btnCancelAllDownloads;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnCancelAllDownloads);
            if (materialButton != null) {
                missingId = R.id.emptyView;
                View emptyViewRoot = ViewBindings.findChildViewById(view, R.id.emptyView);
                if (emptyViewRoot != null) {
                    // The empty view is a nested layout, so its root is wrapped by
                    // LayoutEmptyBinding.bind rather than cast.
                    LayoutEmptyBinding emptyViewBinding = LayoutEmptyBinding.bind(emptyViewRoot);
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.shimmer;
                        View shimmerRoot = ViewBindings.findChildViewById(view, R.id.shimmer);
                        if (shimmerRoot != null) {
                            ShimmerBookslistBinding shimmerBinding = ShimmerBookslistBinding.bind(shimmerRoot);
                            // This line runs only after every lookup succeeded; the cast throws
                            // ClassCastException if the given root is not a SwipeRefreshLayout,
                            // and the same object fills both the first and last constructor
                            // arguments.
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                            return new FragmentBookslistBinding(swipeRefreshLayout, recyclerView, materialButton, emptyViewBinding, progressBar, shimmerBinding, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, and getResourceName turns the recorded
        // numeric ID into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentBookslistBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back detached,
        // and the caller must add it to a hierarchy.
        View root = layoutInflater.inflate(R.layout.fragment_bookslist, (ViewGroup) null, false);
        FragmentBookslistBinding binding = bind(root);
        return binding;
    }

    @Override
    public final View getRoot() {
        return this.rootRefreshLayout;
    }
}
