/*
 * Wraps one inflated list_item_picker row. create inflates it without attaching it to the parent,
 * since RecyclerView attaches rows itself, and bind writes the string into the row's itemTitle
 * view.
 */
package com.garvedex.abook.views.swipe_picker.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.views.swipe_picker.R

class PickerHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun bind(item: String) {
        itemView.findViewById<TextView>(R.id.itemTitle).text = item
    }

    companion object {
        fun create(parent: ViewGroup) =
            PickerHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_picker, parent, false))
    }
}
