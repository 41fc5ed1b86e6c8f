/*
 * Data-binding adapters for AppCompatImageView. One loads an image URL through Glide, sending a
 * Basic Authorization header and applying an optional placeholder, error drawable and disk
 * caching. The other sets a drawable resource directly.
 */
package com.garvedex.abook.core.presentation.ba

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

object ImageAdapter {

    @JvmStatic
    @BindingAdapter(
        value = ["app:imgUrl", "app:cacheData", "app:placeholder", "app:error"],
        requireAll = false
    )
    fun applyImageUrl(
        image: AppCompatImageView,
        imageUrl: String?,
        isCaching: Boolean?,
        placeholder: Drawable?,
        errDrawable: Any?
    ) {

        // A null or blank URL skips Glide entirely, and the view keeps its current image unless
        // the error value is a Drawable.
        if (imageUrl.isNullOrBlank()) {
            if (errDrawable is Drawable) image.setImageDrawable(errDrawable)
            return
        }

        // NO_WRAP keeps the encoded value on one line, because a line break inside it would break
        // the header value.
        val encoded = Base64.encodeToString(
            "API_USER:API_PASSWORD".toByteArray(),
            Base64.NO_WRAP
        )

        val glideUrl = GlideUrl(
            imageUrl,
            LazyHeaders.Builder()
                .addHeader("Authorization", "Basic $encoded")
                .build()
        )

        // Each run block returns either the modified request or the unchanged one, so an attribute
        // left out in the layout (requireAll = false passes it as null) keeps Glide's default.
        Glide.with(image)
            .load(glideUrl)
            .run {
                if (placeholder != null) placeholder(placeholder)
                else this
            }
            .run {
                // DATA stores only the original downloaded bytes on disk, and it is used only when
                // cacheData is exactly true.
                if (isCaching == true) diskCacheStrategy(DiskCacheStrategy.DATA)
                else this
            }
            .run {
                if (errDrawable is Drawable) error(errDrawable)
                else this
            }
            .into(image)
    }

    @JvmStatic
    @BindingAdapter(value = ["app:imgRes"])
    fun setImageRes(image: AppCompatImageView, res: Int?) {
        res?.let { image.setImageResource(it) }
        // A null resource shows plain white rather than leaving an earlier image in place.
        if (res == null) image.setImageDrawable(ColorDrawable(Color.WHITE))
    }
}
