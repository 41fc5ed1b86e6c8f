/*
 * Tablet version of the book series screen. It binds the shared view model, hooks the back and
 * search buttons, and shows the selected series title from LiveData. The list's layout manager is
 * built from the list's measured width, so it is set either at once or after the first layout
 * pass. The main toolbar is hidden on every resume and shown again only when the view is
 * destroyed.
 */
package com.garvedex.abook.presentation.book_series.tablet

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.garvedex.abook.presentation.book_series.BookSeriesFragment
import com.garvedex.abook.presentation.books.common.BookSeriesAdapter
import com.garvedex.abook.presentation.main.databinding.FragmentBookSeriesTabletBinding

class BookSeriesFragmentTablet: BookSeriesFragment<FragmentBookSeriesTabletBinding>() {

    override val seriesAdapter by lazy {
        BookSeriesAdapter(
            1,
            viewModel::onBookSeriesClickTablet
        )
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        super.viewCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.imvBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.imvSearch.setOnClickListener {
            viewModel.onGoToSearchClick()
        }
        // Observed with viewLifecycleOwner, so the observer goes away with the view and not with
        // the fragment.
        viewModel.selectedBookSeriesLD.observe(viewLifecycleOwner) {
            binding.tvSelectedSeriesTitle.text = it
        }

        setupListRecycle()

        observeData()
    }

    // The layout manager depends on the list width, so wait for a layout pass if needed
    private fun setupListRecycle() {
        binding.rvBookSeries.run {
            // Only a view that has been laid out and has no pending layout request has a final
            // width; otherwise the width can still be 0.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                binding.rvBookSeries.layoutManager = getLayoutManager(binding.rvBookSeries.width)
            } else {
                this.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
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
                        // The listener removes itself first, so it runs only once and later layout
                        // changes do not replace the layout manager.
                        view.removeOnLayoutChangeListener(this)
                        binding.rvBookSeries.layoutManager =
                            getLayoutManager(binding.rvBookSeries.width)
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen hides the toolbar again.
        toolbarListener.hideToolbar()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // The toolbar is shown before super.onDestroyView, while the view is still being torn
        // down.
        toolbarListener.showToolbar()
        super.onDestroyView()
    }

}
