/*
 * A phone fragment that lists book series. It uses a vertical-divider adapter whose clicks go to
 * the view model's phone handler, and it binds the view model into the layout. List setup either
 * runs now or waits for one layout pass. After that it installs a layout manager only if none is
 * set and calls observeData once.
 */
package com.garvedex.abook.presentation.book_series.phone

import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.presentation.book_series.BookSeriesFragment
import com.garvedex.abook.presentation.books.common.BookSeriesAdapter
import com.garvedex.abook.presentation.main.databinding.FragmentBookSeriesPhoneBinding

class BookSeriesFragmentPhone: BookSeriesFragment<FragmentBookSeriesPhoneBinding>() {

    /**
     * Lazy, so viewModel is read on first adapter use rather than when the fragment is
     * constructed.
     */
    override val seriesAdapter: BookSeriesAdapter by lazy {
        BookSeriesAdapter(
            DividerItemDecoration.VERTICAL,
            viewModel::onBookSeriesClickPhone
        )
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        super.viewCreated(savedInstanceState)
        binding.viewModel = viewModel
        setupListRecycle()
    }

    // The layout manager depends on the list width, so wait until the list has been laid out
    private fun setupListRecycle(){
        val rvBookSeries: RecyclerView = binding.rvBookSeries
        // A list that is not laid out yet, or has a layout pending, may report a stale width, so
        // setup is deferred to the next layout change.
        if (!ViewCompat.isLaidOut(rvBookSeries) || rvBookSeries.isLayoutRequested) {
            rvBookSeries.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so this one-shot listener does not repeat setup and
                    // observeData on later layout changes.
                    view.removeOnLayoutChangeListener(this)
                    // The null check keeps an existing layout manager from being replaced.
                    if (binding.rvBookSeries.layoutManager == null) binding.rvBookSeries.layoutManager =
                        getLayoutManager(binding.rvBookSeries.width)
                    observeData()
                }
            })
        } else {
            if (binding.rvBookSeries.layoutManager == null) binding.rvBookSeries.layoutManager =
                getLayoutManager(binding.rvBookSeries.width)
            observeData()
        }
    }

    companion object{
        fun newInstanceSearchState() = BookSeriesFragmentPhone()
    }

}
