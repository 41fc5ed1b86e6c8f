/*
 * A Glide listener that adjusts a SmartImageView once a load settles. On success it applies the
 * stored scale type. On failure it shifts the view by translationY, or switches to FIT_CENTER when
 * translationY is null.
 */
package com.ixdevia.abookpro.core.shimmer

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import com.ixdevia.abookpro.core.view.SmartImageView

class ScaleTypeRequestListener(
        private val scaleType: ImageView.ScaleType,
        private val imageView: SmartImageView,
        private val translationY: Float?
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        translationY?.let {
            imageView.translationY = it
        } ?: imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
        // Returning false lets Glide still show the error drawable.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        imageView.scaleType = scaleType
        // Returning false lets Glide still set the loaded drawable on the view.
        return false
    }
}
