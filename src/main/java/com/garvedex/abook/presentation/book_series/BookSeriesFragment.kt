/*
 * Base screen that shows book series in a grid, with a phone or tablet subclass chosen when it is
 * created. It takes its view model from a module built for this fragment and gives the router the
 * activity once the view exists. Paged series then stream into the subclass's adapter. Toolbar
 * state is applied on every resume and undone when the view is destroyed.
 */
package com.garvedex.abook.presentation.book_series

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.book_series.phone.BookSeriesFragmentPhone
import com.garvedex.abook.presentation.book_series.tablet.BookSeriesFragmentTablet
import com.garvedex.abook.presentation.books.common.BookSeriesAdapter
import com.garvedex.abook.presentation.main.R
import com.garvedex.core.presentation.fragment.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import org.kodein.di.generic.instance

abstract class BookSeriesFragment<B: ViewDataBinding> : BaseFragment<B>() {
    override val viewModel by instance<BookSeriesContract.ViewModel>()
    override val viewModelModule = BookSeriesModule.get(this)
    protected val toolbarListener by instance<ToolbarListener>()

    abstract val seriesAdapter: BookSeriesAdapter
    private var query = ""

    /**
     * Looked up once, on first access. The result is kept afterwards, including null if no view
     * existed yet.
     */
    val emptyView by lazy { view?.findViewById<View>(R.id.empty_view) }
    val progressBarView by lazy { view?.findViewById<View>(R.id.progress_bar) }

    companion object {
        /**
         * Returns the tablet variant unless the shared setting asks for a vertical UI.
         */
        fun newInstance(activity: AppCompatActivity): BookSeriesFragment<out ViewDataBinding> =
            if (!AppSharedSettings(activity).isNeedUseVerticalUI())
                BookSeriesFragmentTablet() else BookSeriesFragmentPhone()
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)
        view?.findViewById<RecyclerView>(R.id.rv_book_series)?.adapter = seriesAdapter
    }

    fun observeData() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest drops an unfinished submit when newer paging data arrives. The job is
            // tied to the view lifecycle, so it stops with the view.
            viewModel.bookSeries.collectLatest {
                seriesAdapter.submitData(it)
            }
        }
        // Requests a reload only after the collector above has been launched.
        viewModel.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title and buttons are restored when returning from another
        // screen.
        setupToolbar()
    }

    override fun onDestroyView() {
        // Reverses setupToolbar's button and avatar changes before the view goes away, so the next
        // screen starts with the left button hidden and the avatar shown.
        removeToolbar()
        super.onDestroyView()
    }

    private fun setupToolbar() {
        with(toolbarListener) {
            setTitle(getString(R.string.book_series))
            showHideLeftButton(true)
            showHideProfileAvatar(false)
        }
    }

    private fun removeToolbar() {
        with(toolbarListener) {
            showHideLeftButton(false)
            showHideProfileAvatar(true)
        }
    }

    protected fun getLayoutManager(recycleWidth: Int): GridLayoutManager {
        // Columns are the width divided by one item plus spacing. For example, 1000 px / (150 +
        // 16) gives 6 columns. A width narrower than one item gives 0, which is raised to 1.
        val spanCount =
            recycleWidth / (resources.getDimensionPixelOffset(R.dimen.list_item_book_width) +
                    resources.getDimensionPixelOffset(R.dimen.default_spacing_6dp))
        return GridLayoutManager(requireContext(), if (spanCount <= 0) 1 else spanCount)
    }
}
