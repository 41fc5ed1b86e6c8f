/*
 * Bookmarks list screen with multi-selection. The view model comes from the Kodein module, and the
 * adapter is built with the view model as its click handler. A confirmation dialog passes the
 * selected ids to the view model for removal.
 */
package com.garvedex.abook.presentation.bookmarks

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.presentation.bookmarks.common.BookmarkAdapter
import com.garvedex.abook.presentation.common.SelectableFragmentOld
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentBookmarksBinding
import org.kodein.di.generic.instance

class BookmarksFragment : SelectableFragmentOld<FragmentBookmarksBinding>() {

    override val viewModelModule = BookmarksViewModelModule.get(this)

    override val viewModel by instance<BookmarksContract.ViewModel>()
    override val adapter by lazy { BookmarkAdapter(viewModel) }

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.adapter = adapter
        viewModel.reportEvent("BOOKMARKS_OPENED")
        // The selection tracker is set up 200 ms later. The list is looked up again through the
        // view, so this step is skipped if the view is gone by then.
        binding.rvBookmarks.postDelayed({
            view?.findViewById<RecyclerView>(R.id.rvBookmarks)?.run {
                initTracker(this)
                adapter?.notifyDataSetChanged()
            }
        }, 200)
        viewModel.bookmarks.observe(viewLifecycleOwner) {
            // A null or empty list fills the empty message, with the query_value placeholder
            // replaced by the bookmarks label. A non-empty list leaves the text as it was.
            if (it == null || it.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tvMessage).text =
                    getString(R.string.book_list_empty_message).replace(
                        "query_value",
                        getString(R.string.bookmarks)
                    )
            }
        }
    }

    override fun showRemoveDialog() {
        AlertDialog.Builder(requireContext(), R.style.QuestionAlertDialog)
            .setMessage(resources.getString(R.string.remove_selected_bookmarks))
            .setPositiveButton(
                resources.getString(R.string.positive_dialog_button)
            ) { _, _ ->
                val ids = tracker?.selection?.toList()
                // The ids are copied into a list before this call, because clearing the selection
                // afterwards leaves nothing to remove.
                tracker?.clearSelection()
                viewModel.removeSelectedBookmarks(ids!!)
                // The selection toolbar is hidden only when the user confirms; the negative button
                // leaves the selection and the toolbar in place.
                toolbarListener.hideSelectionToolbar()
            }
            .setNegativeButton(resources.getString(R.string.negative_dialog_button), null)
            .show()
    }

}
