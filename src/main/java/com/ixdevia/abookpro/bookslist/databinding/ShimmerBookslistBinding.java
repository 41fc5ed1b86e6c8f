/*
 * Wraps the books-list shimmer placeholder, whose root must be a ShimmerFrameLayout. This binding
 * has no child lookups. inflate builds R.layout.shimmer_bookslist and passes the root to bind,
 * which only casts it. FragmentBookslistBinding.bind calls bind directly with the shimmer view it
 * found.
 */
package com.ixdevia.abookpro.bookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class ShimmerBookslistBinding implements ViewBinding {
    public final ShimmerFrameLayout rootShimmerFrame;

    public ShimmerBookslistBinding(ShimmerFrameLayout shimmerFrameLayout) {
        this.rootShimmerFrame = shimmerFrameLayout;
    }

    public static ShimmerBookslistBinding bind(View view) {
        // Null is rejected here because casting null would succeed and store a null root.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ShimmerBookslistBinding((ShimmerFrameLayout) view);
    }

    public static ShimmerBookslistBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.shimmer_bookslist, (ViewGroup) null, false);
        ShimmerBookslistBinding binding = bind(root);
        return binding;
    }

    @Override
    public final ShimmerFrameLayout getRoot() {
        return this.rootShimmerFrame;
    }
}
