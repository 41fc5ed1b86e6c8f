package com.ixdevia.abookpro.core.shimmer

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Only onPause, onResume and onDestroy act; the other callbacks are empty.
 */
class ShimmerObserver(private val shimmerLayout: ShimmerFrameLayout) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {
        shimmerLayout.stopShimmer()
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        // The visibility check keeps startShimmer() from running on a hidden or gone layout.
        if (shimmerLayout.visibility == View.VISIBLE) shimmerLayout.startShimmer()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
