/*
 * Replays a touch event from an overlay view onto the views of a layout reached through rootRef,
 * turning a short press and release into a click. The down and move branches store coordinates in
 * the shared fields, and the up branch compares them, so events must arrive in gesture order.
 * RecyclerView and Toolbar get the raw event instead.
 */
package com.ixdevia.abookpro.bookinfo.common

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import binding.BindingRoot
import com.ixdevia.abookpro.core.view.forEachChildView
import java.lang.ref.WeakReference
import kotlin.math.abs

class ClickDelagate {
	var isDragging: Boolean = false
	var lastX = 0f
	var lastY = 0f
	var downX = 0f
	var downY = 0f
	/**
	 * Held weakly so the layout is not kept alive here; once it is cleared, handleMotionEvent does
	 * nothing.
	 */
	var rootRef: WeakReference<BindingRoot> = WeakReference(null)

	// Forwards the touch event to the enabled, opaque views of the bound layout that lie under it.
	fun handleMotionEvent(parent: View, event: MotionEvent) {
		val root = rootRef.get()?.root as? ViewGroup
		root?.forEachChildView {
			val rect = Rect()
			it.getGlobalVisibleRect(rect)
			// The parent is skipped so the event never goes back to the view that delivered it;
			// partly transparent views are ignored.
			if (rect.contains(event.x.toInt(), event.y.toInt()) && it != parent && it.isEnabled && it.alpha >= 1f) {
				var handled = false
				when (it) {
					is RecyclerView, is Toolbar -> {
						it.onTouchEvent(event)
						handled = true
					}

					is SeekBar -> handled = false
				}
				// Seek bars reach here too and get click handling only when they have a click
				// listener.
				if (!handled && it.hasOnClickListeners()) {
					when (event.action) {
						MotionEvent.ACTION_DOWN -> {
							it.isPressed = true
							downX = event.x
							downY = event.y
							lastX = event.x
							lastY = event.y
						}

						MotionEvent.ACTION_MOVE -> {
							it.isPressed = false
							lastX = event.x
							lastY = event.y
						}

						MotionEvent.ACTION_UP -> {
							it.isPressed = false
							// Only a gesture that moved less than 50px counts as a click.
							if (!isDragging && (abs(downX - lastX) < 50 && abs(downY - lastY) < 50)) {
								it.callOnClick()
							}
						}

						else -> {
							it.isPressed = false
						}
					}
				}
			}
		}
	}
}
