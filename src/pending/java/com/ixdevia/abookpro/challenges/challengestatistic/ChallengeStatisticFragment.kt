package com.ixdevia.abookpro.challenges.challengestatistic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixdevia.abookpro.challenges.databinding.FragmentChallengeStatisticBinding
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import com.ixdevia.abookpro.challenges.profile.common.StatisticAdapter

@AndroidEntryPoint
class ChallengeStatisticFragment : Fragment() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes until the
     * fragment is finally destroyed.
     */
    private val viewModel by viewModels<ChallengeStatisticViewModel>()

    private val binding by FragmentViewBindingProperty(this, FragmentChallengeStatisticBinding::class.java)

    /**
     * The lazy adapter lives as long as the fragment, so a recreated view reattaches this same
     * instance.
     */
    private val statisticAdapter by lazy { StatisticAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val statisticRecyclerView = binding.statistic.listStatistic
        statisticRecyclerView.adapter = statisticAdapter

        binding.btnDetails.setOnClickListener(ChallengeStatisticClickListener())

        // Touches the view model so it is created together with the view
        viewModel
    }

}
