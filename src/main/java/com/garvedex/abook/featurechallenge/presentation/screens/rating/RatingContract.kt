/*
 * Declares the rating screen's contract: the router shows toasts and navigates back, and the view
 * model exposes the observed statistics list, the winner and a back action.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.rating

import androidx.lifecycle.LiveData
import com.garvedex.abook.domain.entity.ProfileStatisticsEntity
import com.garvedex.core.presentation.fragment.BaseViewModel

sealed class RatingContract {
    interface Router {
        fun showToast(text: String)
        fun goBack()
    }

    interface ViewModel : BaseViewModel {
        val statistic: LiveData<List<ProfileStatisticsEntity>>
        val winner: LiveData<ProfileStatisticsEntity>
        fun onBackButtonClick()
    }
}
