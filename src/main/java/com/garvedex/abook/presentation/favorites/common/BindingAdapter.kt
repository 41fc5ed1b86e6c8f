/*
 * Lets layouts bind a TabAdapter to a ViewPager through the app:tabAdapter attribute.
 */
package com.garvedex.abook.presentation.favorites.common

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager

@BindingAdapter("app:tabAdapter")
fun setTabAdapter(view: ViewPager, adapter: TabAdapter) {
    view.adapter = adapter
}
