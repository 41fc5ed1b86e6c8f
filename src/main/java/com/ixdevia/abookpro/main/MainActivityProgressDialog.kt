/*
 * Keeps at most one full-screen progress PopupWindow in the activity's popupWindow field,
 * replacing any earlier one on each show.
 */
package com.ixdevia.abookpro.main

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ixdevia.abookpro.R

/**
 * Shows or hides progress dialog.
 *
 * @param isShow  Is showing a progress dialog.
 */
internal fun MainActivity.showProgress(isShow: Boolean) {
    if (isShow) {
        // Dismissing the previous popup first keeps repeated show calls from stacking windows.
        this.popupWindow?.dismiss()
        val popupWindow = PopupWindow(
            LayoutInflater.from(binding.root.context).inflate(R.layout.dialog_progress, null),
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dimmedView = binding.root
        // Showing is deferred to the root view's message queue instead of done immediately.
        dimmedView.postDelayed(
            {
                // If show ran again before this post, the field now holds a newer popup, so this
                // stale one is skipped.
                if (this.popupWindow === popupWindow) {
                    popupWindow.showAtLocation(dimmedView, Gravity.CENTER, 0, 0)
                }
            }, 0L
        )

        this.popupWindow = popupWindow
    } else {
        popupWindow?.dismiss()
    }
}
