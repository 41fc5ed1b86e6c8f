package com.garvedex.abook.core.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun RecyclerView?.offAnimation() {
    val itemAnimator = this?.itemAnimator
    if (itemAnimator is SimpleItemAnimator) itemAnimator.supportsChangeAnimations = false
}

// Column count follows the view width; falls back to 3 on failure and never drops below 1.
fun RecyclerView.setupGridLayoutManager(isDetached: Boolean, width: Int, offset: Int) {
    // Posted so this.width is read after layout has measured the view.
    post {
        if (isDetached) return@post
        val columnsCount = try {
            // Integer division, e.g. 1080 / 300 = 3 columns; a zero width throws
            // ArithmeticException.
            this.width / width
        } catch (e: Exception) {
            3
        }.takeIf { it > 0 } ?: 1
        layoutManager = GridLayoutManager(context, columnsCount)
    }
}
