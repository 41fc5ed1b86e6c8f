/*
 * Shows the profile screen, using a view model that Kodein supplies through a module built from
 * this fragment. Once the view exists, it attaches the view model and both list adapters to the
 * binding and then starts observing. Each profile update refills the genre and statistics lists
 * and switches the statistics section between its list and its empty state. Each change to the
 * current challenge shows either the start-new-challenge view or the current challenge container,
 * never both.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.garvedex.abook.featurechallenge.base.BaseABookFragment
import com.garvedex.abook.featurechallenge.databinding.FragmentChallengeProfileBinding
import com.garvedex.abook.featurechallenge.presentation.common.CurrentChallengeHandler
import com.garvedex.abook.featurechallenge.presentation.common.adapters.GenresAdapter
import com.garvedex.abook.featurechallenge.presentation.common.adapters.StatisticsAdapter
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class ProfileFragment : BaseABookFragment<FragmentChallengeProfileBinding>() {

    override val viewModel: ProfileContract.ViewModel by instance<ProfileContract.ViewModel>()
    /**
     * The same view model object, typed as CurrentChallengeHandler; it is lazy, so it is only read
     * on first use, after injection.
     */
    private val challengeHandler: CurrentChallengeHandler by lazy { viewModel }
    /**
     * Built once, when the fragment is constructed, from this fragment instance.
     */
    override val viewModelModule: Kodein.Module = ProfileViewModelModule.get(this)

    /**
     * Both adapters send clicks to onGenreClick; this one passes the clicked Genre's name.
     */
    private val genresAdapter by lazy {
        GenresAdapter {
            viewModel.onGenreClick(it.name)
        }
    }

    private val statisticsAdapter by lazy {
        StatisticsAdapter {
            viewModel.onGenreClick(it)
        }
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        setupBinding()
        observe()
    }

    private fun setupBinding() {
        binding.viewModel = viewModel
        binding.profileGenres.genresRecycler.adapter = genresAdapter
        binding.profileStatistics.stRecycler.adapter = statisticsAdapter
    }

    private fun observe() {
        viewModel.mainProfileInfo.observe(viewLifecycleOwner, Observer {
            // Only genres with isActive == 1 are shown; for example, three genres where one has
            // isActive 0 give a list of two.
            genresAdapter.setProfileGenres(it.genres.filter { it.isActive == 1 })
            statisticsAdapter.setStatisticsList(it.statistic)
            binding.profileStatistics.apply {
                // An empty statistics list hides the recycler and shows the empty title and
                // subtitle; a non-empty list does the opposite.
                val isPresent = it.statistic.isNotEmpty()
                emptyChallengeSubtitle.visibility = if (isPresent) View.GONE else View.VISIBLE
                emptyChallengeTitle.visibility = if (isPresent) View.GONE else View.VISIBLE
                stRecycler.visibility = if (isPresent) View.VISIBLE else View.GONE
            }
        })
        challengeHandler.currentChallenge.observe(viewLifecycleOwner, Observer {
            // An id of -1 means there is no current challenge
            val isChallengeExsist = (it?.challengeId ?: -1L) != -1L
            // With no challenge, the start button is shown and the container is hidden; with a
            // challenge, it is the other way round.
            binding.profileStatistics.startNewChallenge
                .visibility = if(isChallengeExsist.not()) View.VISIBLE else View.GONE
            binding.currentChallengeContainer.root
                .visibility = if(isChallengeExsist) View.VISIBLE else View.GONE
        })
    }

    companion object {
        fun newInstance() = ProfileFragment().apply {
            // Gives the fragment an empty, non-null arguments Bundle.
            arguments = Bundle()
        }
    }
}
