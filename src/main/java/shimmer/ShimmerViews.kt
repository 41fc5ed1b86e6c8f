package shimmer

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixdevia.abookpro.core.shimmer.ShimmerObserver

/**
 * Shows the placeholder and runs its animation while loading; hides it and stops the animation
 * otherwise.
 */
fun ShimmerFrameLayout.setShimmerVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
    if (visible) startShimmer() else stopShimmer()
}

/** The observer that pauses and resumes the placeholder's animation with the screen. */
fun ShimmerFrameLayout.shimmerObserver(): ShimmerObserver = ShimmerObserver(this)
