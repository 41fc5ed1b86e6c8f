/*
 * Lays out a RecyclerView with FillingLayoutManager in a 600 by 900 content view and checks the
 * first child's height before and after that child's minimum height is raised. The adapter reads
 * each item's minimum height from a mutable array, so changing the array and notifying is what
 * makes an item taller.
 */
package com.ixdevia.abookpro.core.layoutmanagers

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FillingLayoutManagerTest {

    // Each item's own height is its minimum height.
    private class Adapter(val heights: IntArray) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Matching the parent's width and wrapping the height lets the minimum height set in bind
         * decide the measured height.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.minimumHeight = heights[position]
        }

        override fun getItemCount() = heights.size
    }

    @Test
    fun aStretchedChildGrowsWhenItsContentGetsTaller() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = Adapter(intArrayOf(100, 100, 100))
        val list = RecyclerView(activity).apply {
            layoutManager = FillingLayoutManager()
            this.adapter = adapter
        }
        activity.setContentView(list, FrameLayout.LayoutParams(600, 900))
        shadowOf(Looper.getMainLooper()).idle()
        // The first of three 100-high items is 300 high, a third of the 900 height.
        assertEquals(300, list.getChildAt(0).height)

        adapter.heights[0] = 500
        adapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()

        // The new minimum of 500 is more than its 300 share, and the item must now measure 500
        // instead of keeping the stretched 300.
        assertEquals(500, list.findViewHolderForAdapterPosition(0)!!.itemView.height)
    }
}
