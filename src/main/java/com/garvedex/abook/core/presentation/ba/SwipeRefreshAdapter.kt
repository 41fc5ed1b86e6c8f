/*
 * Binds app:onRefresh on a SwipeRefreshLayout so that a pull-to-refresh gesture runs a
 * layout-supplied callback.
 */
package com.garvedex.abook.core.presentation.ba

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

object SwipeRefreshAdapter {

    @JvmStatic
    @BindingAdapter("app:onRefresh")
    fun onRefresh(
        refreshLayout: SwipeRefreshLayout,
        onRefreshCallBack: () -> Unit
    ) {
        refreshLayout.setOnRefreshListener {
            onRefreshCallBack()
            // The spinner is hidden as soon as the callback returns, without waiting for any
            // asynchronous work the callback starts.
            refreshLayout.isRefreshing = false
        }
    }
}
