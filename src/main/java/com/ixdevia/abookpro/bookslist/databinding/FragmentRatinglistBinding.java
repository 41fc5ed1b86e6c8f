/*
 * Binds the rating-list fragment layout the same way as the books list, but without a progress bar
 * or cancel button. bind finds booksList, emptyView and shimmer in that order and wraps the two
 * nested layouts with their own bindings. It throws NullPointerException naming the first ID it
 * cannot find. The root is cast to SwipeRefreshLayout and kept in both rootRefreshLayout and
 * swipeRefreshLayout, which getRoot then returns.
 */
package com.ixdevia.abookpro.bookslist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.databinding.LayoutEmptyBinding;

import androidx.viewbinding.ViewBinding;

public final class FragmentRatinglistBinding implements ViewBinding {
    public final RecyclerView booksList;
    public final LayoutEmptyBinding emptyView;
    public final SwipeRefreshLayout rootRefreshLayout;
    public final ShimmerRatinglistBinding shimmer;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentRatinglistBinding(
        SwipeRefreshLayout swipeRefreshLayout,
        RecyclerView recyclerView,
        LayoutEmptyBinding layoutEmptyBinding,
        ShimmerRatinglistBinding shimmerRatinglistBinding,
        SwipeRefreshLayout swipeRefreshLayout2
    ) {
        this.rootRefreshLayout = swipeRefreshLayout;
        this.booksList = recyclerView;
        this.emptyView = layoutEmptyBinding;
        this.shimmer = shimmerRatinglistBinding;
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }

    public static FragmentRatinglistBinding bind(View view) {
        // missingId always holds the ID currently being looked up; for example, if booksList is
        // found but emptyView is not, the exception names emptyView.
        int missingId = R.id.booksList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.booksList);
        if (recyclerView != null) {
            missingId = R.id.emptyView;
            View emptyViewRoot = ViewBindings.findChildViewById(view, R.id.emptyView);
            if (emptyViewRoot != null) {
                LayoutEmptyBinding emptyViewBinding = LayoutEmptyBinding.bind(emptyViewRoot);
                missingId = R.id.shimmer;
                View shimmerRoot = ViewBindings.findChildViewById(view, R.id.shimmer);
                if (shimmerRoot != null) {
                    // ShimmerRatinglistBinding.bind casts this view to ShimmerFrameLayout, so a
                    // different view type with this ID fails with ClassCastException rather than
                    // the missing-view message.
                    ShimmerRatinglistBinding shimmerBinding = ShimmerRatinglistBinding.bind(shimmerRoot);
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                    return new FragmentRatinglistBinding(swipeRefreshLayout, recyclerView, emptyViewBinding, shimmerBinding, swipeRefreshLayout);
                }
            }
        }
        // Any null lookup above ends here, with the recorded ID turned into its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentRatinglistBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and is not attached; the returned root is left for
        // the caller to place.
        View root = layoutInflater.inflate(R.layout.fragment_ratinglist, (ViewGroup) null, false);
        FragmentRatinglistBinding binding = bind(root);
        return binding;
    }

    @Override
    public final View getRoot() {
        return this.rootRefreshLayout;
    }
}
