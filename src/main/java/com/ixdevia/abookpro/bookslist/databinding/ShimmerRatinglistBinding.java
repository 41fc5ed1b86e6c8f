/*
 * Wraps the rating-list shimmer placeholder, whose root must be a ShimmerFrameLayout. bind casts
 * the given root, and inflate builds R.layout.shimmer_ratinglist first.
 * FragmentRatinglistBinding.bind calls bind with the shimmer view it located.
 */
package com.ixdevia.abookpro.bookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class ShimmerRatinglistBinding implements ViewBinding {
    public final ShimmerFrameLayout rootShimmerFrame;

    public ShimmerRatinglistBinding(ShimmerFrameLayout shimmerFrameLayout) {
        this.rootShimmerFrame = shimmerFrameLayout;
    }

    public static ShimmerRatinglistBinding bind(View view) {
        // An explicit check is needed because a null cast would not throw and would leave
        // rootShimmerFrame null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ShimmerRatinglistBinding((ShimmerFrameLayout) view);
    }

    public static ShimmerRatinglistBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.shimmer_ratinglist, (ViewGroup) null, false);
        ShimmerRatinglistBinding binding = bind(root);
        return binding;
    }

    @Override
    public final ShimmerFrameLayout getRoot() {
        return this.rootShimmerFrame;
    }
}
