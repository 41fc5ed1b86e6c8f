/*
 * Holds typed references to the views of the fragment_bookmarks layout: a FrameLayout root with a
 * RecyclerView list, an empty-state view wrapped in its own LayoutEmptyBinding, and a skeleton
 * loading view. bind looks the three children up in a fixed order and builds the holder only if
 * all of them exist. Otherwise it throws, naming the first missing id. inflate inflates the layout
 * detached and passes its root to bind.
 */
package com.ixdevia.abookpro.favorite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.databinding.LayoutEmptyBinding;
import com.ixdevia.abookpro.core.progressview.SkeletonProgressView;

import binding.BindingRoot;

public final class FragmentBookmarksBinding implements BindingRoot {
    public final RecyclerView bookmarksList;

    public final LayoutEmptyBinding emptyView;

    public final SkeletonProgressView loadingView;

    public final FrameLayout rootView;

    public FragmentBookmarksBinding(FrameLayout rootView, RecyclerView bookmarksList,
            LayoutEmptyBinding emptyView, SkeletonProgressView loadingView) {
        this.rootView = rootView;
        this.bookmarksList = bookmarksList;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentBookmarksBinding bind(View rootView) {
        // Holds the id of the latest lookup, so a failure names the missing view: if bookmarksList
        // exists but emptyView does not, the message uses R.id.emptyView.
        int id;
        id = R.id.bookmarksList;
        RecyclerView bookmarksList = (RecyclerView) AppUtils.findChildViewById(rootView, id);
        if (bookmarksList != null) {
            id = R.id.emptyView;
            View emptyView = AppUtils.findChildViewById(rootView, id);
            if (emptyView != null) {
                // The empty view is a nested layout, so it is wrapped through
                // LayoutEmptyBinding.bind rather than kept as a plain View.
                LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);
                id = R.id.loadingView;
                SkeletonProgressView loadingView = (SkeletonProgressView) AppUtils.findChildViewById(rootView, id);
                if (loadingView != null) {
                    // The root is cast to FrameLayout, so a layout with a different root type
                    // fails here with ClassCastException.
                    return new FragmentBookmarksBinding((FrameLayout) rootView, bookmarksList,
                            binding_emptyView, loadingView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentBookmarksBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false: the returned root is detached, and the caller must add
        // it to a container.
        return bind(inflater.inflate(R.layout.fragment_bookmarks, null, false));
    }
}
