package com.ixdevia.abookpro.core.shimmer

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Only V, u0 and j0 act; the other callbacks are empty.
 */
class ShimmerObserver(private val shimmerLayout: ShimmerFrameLayout) : DefaultLifecycleObserver {
    override fun L(owner: LifecycleOwner) {

    }

    override fun M(owner: LifecycleOwner) {

    }

    override fun V(owner: LifecycleOwner) {
        shimmerLayout.d()
    }

    override fun f0(owner: LifecycleOwner) {

    }

    override fun u0(owner: LifecycleOwner) {
        // The visibility check keeps c() from running on a hidden or gone layout.
        if (shimmerLayout.visibility == View.VISIBLE) shimmerLayout.c()
    }

    override fun j0(owner: LifecycleOwner) {
        owner.lifecycle.c(this)
    }
}
