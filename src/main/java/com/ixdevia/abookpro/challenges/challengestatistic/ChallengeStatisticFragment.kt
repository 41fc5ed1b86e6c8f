/*
 * Shows challenge statistics: onViewCreated takes a list from the generated binding, attaches a
 * StatisticAdapter to it, and gives the details button a ChallengeStatisticClickListener. The
 * binding comes from a FragmentViewBindingProperty delegate, and the companion array holds that
 * property's reference so code outside the class can reach it.
 */
package com.ixdevia.abookpro.challenges.challengestatistic

import android.os.Bundle
import android.view.View
import com.ixdevia.abookpro.R
import androidx.fragment.app.viewModels
import com.ixdevia.abookpro.challenges.databinding.FragmentChallengeStatisticBinding
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KProperty
import com.ixdevia.abookpro.challenges.profile.common.StatisticAdapter

@AndroidEntryPoint
class ChallengeStatisticFragment : Hilt_ChallengeStatisticFragment(R.layout.fragment_challenge_statistic) {

    private val viewModel by viewModels<ChallengeStatisticViewModel>()

    private val binding by FragmentViewBindingProperty(this, FragmentChallengeStatisticBinding::class.java)

    /**
     * Lazy on the fragment, so one adapter instance is reused across view recreations for as long
     * as the fragment lives.
     */
    private val statisticAdapter by lazy { StatisticAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val statisticRecyclerView = binding.statistic.listStatistic
        statisticRecyclerView.adapter = statisticAdapter

        binding.btnDetails.setOnClickListener(ChallengeStatisticClickListener())

        // Touches the view model so it is created together with the view
        viewModel
    }

    companion object {
        /** The delegated properties of this class, read by [ChallengeStatisticClickListener]. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(ChallengeStatisticFragment::binding)
    }

}
