/*
 * Shows a list of strings in a RecyclerView, one PickerHolder row per string; updateData replaces
 * the whole list.
 */
package com.garvedex.abook.views.swipe_picker.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PickerAdapter : RecyclerView.Adapter<PickerHolder>() {

    private var items: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerHolder = PickerHolder.create(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PickerHolder, position: Int) {
        holder.bind(items[position])
    }

    fun updateData(data: List<String>) {
        // Copies the list, so later changes to the caller's list don't alter the rows until
        // updateData is called again.
        this.items = ArrayList(data)
        notifyDataSetChanged()
    }
}
