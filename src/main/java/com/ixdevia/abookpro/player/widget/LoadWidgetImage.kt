/*
 * Loads the book cover for a home-screen widget in the background. It launches a child coroutine
 * and returns at once, so the caller does not wait for the image; Glide then calls the target,
 * which writes the bitmap or placeholder into the views and pushes them to the widget.
 */
package com.ixdevia.abookpro.player.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.shimmer.ShimmerRequestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal suspend fun CoroutineScope.loadWidgetImage(
    context: Context,
    intent: Intent,
    finalViews: RemoteViews,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    launch {
        (Glide.with(context) as ShimmerRequestManager)
            .asBitmap()
            .load(intent.getStringExtra("widget:book:image"))
            .into(
                object : CustomTarget<Bitmap>() {
                    // Both callbacks resend the whole RemoteViews, so whatever else was set on
                    // finalViews goes out with the image.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        finalViews.setImageViewBitmap(R.id.imv_book, resource)
                        appWidgetManager.updateAppWidget(appWidgetId, finalViews)
                    }

                    // When the load is cleared the cover reverts to the placeholder drawable.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        finalViews.setImageViewResource(R.id.imv_book, R.drawable.book_item_placeholder)
                        appWidgetManager.updateAppWidget(appWidgetId, finalViews)
                    }
                }
            )
    }
}
