package com.ixdevia.abookpro.core.shimmer

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.view.SmartImageView

/**
 * Using Glide to load a image into [SmartImageView], the image load requires a [String] that is the image url.
 * @param shimmer indicate is is gonna show shimmer while loading state or placeholder
 * @param originalScaleType is the ScaleType of the smartImageView after ready
 * @param translationY vertical position applied to the view when the load fails; if null the scale type falls back to FIT_CENTER.
 */
fun SmartImageView.loadImage(
    url: String,
    errorImage: Drawable?,
    shimmer: Boolean,
    originalScaleType: ImageView.ScaleType,
    cache: Boolean,
    translationY: Float?,
    shimmerColor: Int
) {
    val imageLoader = Glide.with(this)
        .load(url)

    // Shimmer mode uses shimmerColor as the base color. Otherwise a primary100 circular spinner is
    // shown while loading.
    val progressIndicator = if (shimmer) {
        ShimmerDrawable().apply {
            // This local shadows the Boolean shimmer parameter inside this block.
            val shimmer = Shimmer.ColorHighlightBuilder()
                .setBaseColor(shimmerColor)
                .setBaseAlpha(1.0f)
                .setHighlightAlpha(0.8f)
                .setDuration(500L)
                .setRepeatDelay(200L)
                .setDropoff(0.5f)
                .setAutoStart(true)
                .build()
            setShimmer(shimmer)
        }
    } else {
        CircularProgressDrawable(context).apply {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.primary100))
            setStyle(CircularProgressDrawable.LARGE)
            // Started here, before Glide shows it as the placeholder.
            start()
        }
    }
    imageLoader
        .placeholder(progressIndicator)
        .error(errorImage)
        .fallback(errorImage)
        .apply {
            // The cache flag only picks between two disk cache strategies.
            diskCacheStrategy(if (cache) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE)
        }
        .listener(ScaleTypeRequestListener(originalScaleType, this, translationY))
        .into(this)

}
