/*
 * Builds a Shimmer from a view's ShimmerFrameLayout attributes, then fixes the highlight alpha,
 * duration, repeat delay and dropoff regardless of the XML.
 */
package com.ixdevia.abookpro.core.shimmer

import android.content.Context
import android.util.AttributeSet
import com.ixdevia.abookpro.R
import com.facebook.shimmer.Shimmer

fun buildShimmer(context: Context, attributes: AttributeSet?): Shimmer =
    context.obtainStyledAttributes(attributes, R.styleable.ShimmerFrameLayout, 0, 0).let {
        // A true boolean at index 4 picks colour highlighting; an absent or false value falls back
        // to alpha.
        val builder = if (it.hasValue(4) && it.getBoolean(4, false)) Shimmer.ColorHighlightBuilder()
            else Shimmer.AlphaHighlightBuilder()
        it.recycle()
        builder
            .consumeAttributes(context, attributes)
            .setHighlightAlpha(0.8f)
            .setDuration(500L)
            .setRepeatDelay(200L)
            .setDropoff(0.5f)
            .build()
    }
