/*
 * Loads profile statistics through the use case and splits them, giving the first entry to winner
 * and the rest to statistic. The loading block is a lazy liveData builder created in init, and it
 * shows the shared progress bar while it runs. On success it hides the bar after emitting. If the
 * use case returns null, the router shows a toast and the bar is hidden.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.rating

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.liveData
import com.garvedex.abook.domain.entity.ProfileStatisticsEntity
import com.garvedex.abook.domain.use_case.interactor.profile.ProfileUsecase
import com.garvedex.abook.featurechallenge.presentation.common.progressBar.IProgressBarState
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class RatingViewModel(
    private val router: RatingContract.Router,
    private val profileUsecase: ProfileUsecase,
    private val progressBarState: IProgressBarState
) : BaseViewModelImpl(), RatingContract.ViewModel {

    /**
     * Assigned in init from the liveData builder below, whose block runs only once this value has
     * an active observer.
     */
    override val statistic: LiveData<List<ProfileStatisticsEntity>>
    override val winner: MutableLiveData<ProfileStatisticsEntity> = MutableLiveData()

    init {
        statistic = getStatisticInfo()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun invalidate() {
        setProgressBarVisibility(false)
    }

    private fun getStatisticInfo() = liveData<List<ProfileStatisticsEntity>> {
        setProgressBarVisibility(true)
        val list = profileUsecase.getProfileStatistics()
        if (list == null) {
            getStatisticInfoErrorAction()
        } else {
            // The first entry is the winner; the rest make up the rating list
            list.firstOrNull()?.let {
                winner.postValue(it)
                // For [A, B, C] the winner is A and statistic gets [B, C]. An empty list posts and
                // emits nothing. minus drops only the first element equal to the winner.
                emit(list.minus(it))
            }
            setProgressBarVisibility(false)
        }
    }

    private fun getStatisticInfoErrorAction() {
        router.showToast("Error")
        setProgressBarVisibility(false)
    }

    private fun setProgressBarVisibility(isVisible: Boolean) {
        progressBarState.visibility.postValue(isVisible)
    }

    override fun onBackButtonClick() {
        router.goBack()
    }
}
