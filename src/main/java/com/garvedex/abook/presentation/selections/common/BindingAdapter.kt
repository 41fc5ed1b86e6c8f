/*
 * Lets a data-binding layout attribute assign a TabAdapter to a ViewPager.
 */
package com.garvedex.abook.presentation.selections.common

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager

@BindingAdapter("app:setSelectionTabAdapter")
fun setSelectionTabAdapter(view: ViewPager,
                           adapter: TabAdapter) {
    view.adapter = adapter
}
