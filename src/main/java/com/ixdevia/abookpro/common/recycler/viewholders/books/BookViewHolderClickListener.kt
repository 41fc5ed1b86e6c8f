/*
 * Routes a click to one of four handlers chosen by kind, casting owner and data to the pair that
 * kind expects; a mismatched pair throws ClassCastException on click. Kinds 0 to 2 forward data to
 * the owner's favorite-toggle, genre or search-favorite callback. Every other kind treats owner as
 * the subscriptions screen binding and data as its fragment, and opens a limit-increase dialog.
 */
package com.ixdevia.abookpro.common.recycler.viewholders.books

import android.view.View
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.entities.search.SearchResult
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitincrease.LimitIncreaseDialog
import com.ixdevia.abookpro.subscriptions.SubscriptionsFragment
import com.ixdevia.abookpro.subscriptions.databinding.FragmentSubscriptionsBinding
import device.DeviceUtils
import app.profile.genre.GenreAdapter
import app.search.adapter.BookAdapter

// Shared click listener; kind selects which owner/data pair is handled.
class BookViewHolderClickListener(val kind: Int, val owner: Any, val data: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = owner as BookItemViewHolder
                @Suppress("UNCHECKED_CAST")
                val data = data as Book
                holder.callback.onFavoriteToggle(data)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = owner as GenreAdapter
                @Suppress("UNCHECKED_CAST")
                val data = data as Genre
                holder.listener.onGenreClick(data)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = owner as BookAdapter
                @Suppress("UNCHECKED_CAST")
                val data = data as SearchResult.SearchBook
                holder.listener.onFavoriteClick(data)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val holder = owner as FragmentSubscriptionsBinding
                @Suppress("UNCHECKED_CAST")
                val data = data as SubscriptionsFragment
                // A click is ignored unless the clicked view is VISIBLE, so INVISIBLE or GONE
                // views open nothing.
                if (view.visibility == View.VISIBLE) {
                    // The binding supplies only the context used for the device check.
                    val context = holder.root.context
                    // parentFragmentManager throws IllegalStateException when the fragment is not
                    // attached, so the click must arrive while it is.
                    val fragmentManager = data.parentFragmentManager

                    // Tablets get a dialog, phones a bottom sheet
                    if (DeviceUtils.isTablet(context)) {
                        LimitIncreaseDialog().show(fragmentManager, "LimitIncreaseDialog")
                    } else {
                        LimitIncreaseBottomSheetDialog().show(
                            fragmentManager,
                            "LimitIncreaseBottomSheetDialog"
                        )
                    }
                }
            }
        }
    }
}
