/*
 * Shows the rating table in a RecyclerView with the winner's first name and win count, and keeps a
 * pinned copy of the user's row at the top or bottom edge while that row is off screen. The
 * adapter reports when the user's holder attaches or detaches, and the fragment stores it for the
 * scroll listener, which toggles the two pinned containers. Statistics fill the pinned row first
 * and then the adapter.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.rating

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.core.utils.gone
import com.garvedex.abook.core.utils.invisible
import com.garvedex.abook.core.utils.visible
import com.garvedex.abook.domain.entity.Profile
import com.garvedex.abook.featurechallenge.base.BaseABookFragment
import com.garvedex.abook.featurechallenge.databinding.FragmentRatingBinding
import com.garvedex.abook.featurechallenge.presentation.common.adapters.RatingTableAdapter
import com.garvedex.abook.featurechallenge.presentation.common.holders.RattingTableViewHolder
import org.kodein.di.generic.instance

class RatingFragment : BaseABookFragment<FragmentRatingBinding>() {

    override val viewModelModule = RatingViewModelModule.get(this)
    override val viewModel: RatingContract.ViewModel by instance()

    /**
     * The adapter finds the user's row by this id; getLong gives 0 for a missing key, and the id
     * is null only when there are no arguments.
     */
    private val adapterRating by lazy {
        RatingTableAdapter(arguments?.getLong(KEY_PROFILE_ID), object :
            RatingTableAdapter.HolderAttachListener {
            override fun onAttachHolder(holder: RattingTableViewHolder) {
                // The bottom pin shows when the row's top is below the last full-row slot, e.g.
                // height 1000, row 100, top 950 > 900; the top pin shows when the row is clipped
                // at the top.
                if (holder.itemView.top > binding.recycler.height - holder.itemView.height) binding.myPositionContainer.visible() else binding.myPositionContainer.invisible()
                if (holder.itemView.bottom < holder.itemView.height) binding.myPositionContainerTop.visible() else binding.myPositionContainerTop.invisible()
                // Kept so the scroll listener can re-check this row while scrolling.
                this@RatingFragment.holder = holder
            }

            override fun onDetachHolder() {
                // With no holder, onScrolled skips its checks until one attaches.
                this@RatingFragment.holder = null
            }
        })
    }

    private var holder: RattingTableViewHolder? = null

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.recycler.adapter = adapterRating
        // Pins the user's own row at the bottom or top while it is scrolled out of view
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each branch hides the other pin; the second check runs last, so it wins when
                // both conditions hold.
                holder?.apply {
                    if (itemView.top > binding.recycler.height - itemView.height) {
                        binding.myPositionContainer.visible()
                        binding.myPositionContainerTop.invisible()
                    } else {
                        binding.myPositionContainer.invisible()
                    }
                    if (itemView.bottom < itemView.height) {
                        binding.myPositionContainer.invisible()
                        binding.myPositionContainerTop.visible()
                    } else {
                        binding.myPositionContainerTop.invisible()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops with neither pin shown, it compares the last visible
                // position with the user's adapter position.
                with(binding) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (myPositionContainerTop.visibility != View.VISIBLE
                                && myPositionContainer.visibility != View.VISIBLE)
                    ) {
                        // The cast throws unless the layout manager is a LinearLayoutManager.
                        val lastItem =
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        adapterRating.myAdapterPosition?.let { myPosition ->
                            holder?.apply {
                                // Returns from onScrollStateChanged through the inline lambdas
                                // when the user's row is fully on screen.
                                if (itemView.bottom > itemView.height && itemView.top < binding.recycler.height - itemView.height) return
                            }
                            // E.g. with last visible 7 and the user at 12, the bottom pin shows;
                            // with the user at 3, the top pin shows.
                            myPositionContainerTop.visible(lastItem > myPosition)
                            myPositionContainer.visible(lastItem < myPosition)
                        }
                    }
                }
            }
        })
        viewModel.statistic.observe(viewLifecycleOwner) { statistic ->
            with(binding) {
                // With no matching entry, the pinned views keep their previous state.
                val myStat = statistic.find { s -> s.id == adapterRating.profileId }
                if (myStat != null) {
                    data = myStat
                    // Rank is the index plus 2, so index 0 reads "2".
                    textViewMyPosition.text = (statistic.indexOf(myStat) + 2).toString()
                    textViewMyPositionTop.text = (statistic.indexOf(myStat) + 2).toString()
                    myPositionContainer.visible()
                    myPositionContainerTop.gone()
                }
            }
            adapterRating.setStatisticsList(statistic)
        }
        viewModel.winner.observe(viewLifecycleOwner) {
            with(binding) {
                // If the user is the winner, both pins hide.
                if (it.id == arguments?.getLong(KEY_PROFILE_ID)) {
                    myPositionContainer.invisible()
                    myPositionContainerTop.invisible()
                }
                // Keeps only the text before the first space: "Ann Lee" becomes "Ann".
                textViewWinnerName.text = it.fullName.split(" ")[0]
                textViewWinnerRate.text = it.winCount.toString()
            }
        }
    }

    companion object {
        const val KEY_PROFILE_ID = "KEY_PROFILE_ID"

        /**
         * Both the adapter and the winner check read this id.
         */
        fun newInstance(profile: Profile) = RatingFragment().apply {
            arguments = Bundle().apply { putLong(KEY_PROFILE_ID, profile.id) }
        }
    }
}
