/*
 * Wraps a layout whose root is itself a ShimmerFrameLayout; there are no child lookups, so binding
 * only checks and casts the root.
 */
package com.ixdevia.abookpro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class ShimmerCompilationsBinding implements ViewBinding {

    @NonNull
    public final ShimmerFrameLayout rootView;

    public ShimmerCompilationsBinding(@NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = shimmerFrameLayout;
    }

    @NonNull
    public static ShimmerCompilationsBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException with the message rootView. Any other view is
        // cast, and a non-shimmer root fails with ClassCastException.
        if (view != null) {
            return new ShimmerCompilationsBinding((ShimmerFrameLayout) view);
        }
        String str = "rootView";
        throw new NullPointerException(str);
    }

    @NonNull
    public static ShimmerCompilationsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.shimmer_compilations, (ViewGroup) null, false));
    }

    /**
     * The narrower return type lets callers use shimmer methods without a cast.
     */
    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }
}
