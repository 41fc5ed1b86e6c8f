/*
 * Backs the profile screen: on each resume it loads the profile, current challenge and challenge
 * states on one IO coroutine and publishes them through LiveData, and it turns clicks into router
 * navigation. The loads run in a fixed order, so the genre check, the current challenge and the
 * result dialog all follow the profile fetch. A shared progress bar state is shown when loading
 * starts and is hidden once the current-challenge lookup returns. Logout signs out of Google first
 * and clears the stored user id and token only after that succeeds.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.profile

import android.content.res.Resources

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.entity.ChallengeStateEntity
import com.garvedex.abook.domain.entity.Profile
import com.garvedex.abook.domain.entity.ProfileStatisticsEntity
import com.garvedex.abook.domain.gateway.common.AppMemory
import com.garvedex.abook.domain.use_case.interactor.challenge.ChallengeUseCase
import com.garvedex.abook.domain.use_case.interactor.profile.ProfileUsecase
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI
import com.garvedex.abook.featurechallenge.presentation.common.progressBar.IProgressBarState
import com.garvedex.abook.featurechallenge.presentation.screens.history.common.HistorySortType
import com.garvedex.abook.source.storage.local.repository.clear.ClearLocalDataRepository
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import kotlinx.coroutines.launch

class ProfileViewModel(private val profileUsecase: ProfileUsecase,
                       private val router: ProfileContract.Router,
                       private val pref: AppSharedSettings,
                       private val appMemory: AppMemory,
                       private val challengeUseCase: ChallengeUseCase,
                       private val res: Resources,
                       private val progressBarState: IProgressBarState,
                       private val googleSignInClient: GoogleSignInClient,
                       private val clearRepository: ClearLocalDataRepository
) : BaseViewModelImpl(), ProfileContract.ViewModel {
    override val mainProfileInfo: MutableLiveData<Profile> = MutableLiveData<Profile>()
    override val statisticsProfileInfoEntity: MutableLiveData<List<ProfileStatisticsEntity>> = MutableLiveData<List<ProfileStatisticsEntity>>()
    override val currentChallenge: MutableLiveData<ChallengeInfoUI?> = MutableLiveData<ChallengeInfoUI?>()

    /**
     * The progress bar state is injected and shared, so it is reset to hidden on create before any
     * loading starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun invalidate() {
        setProgressBarVisibility(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun checkCurrentChallenge() {
        // Runs on ioScope, so every LiveData update below uses postValue; each suspend step
        // finishes before the next one starts.
        ioScope.launch {
            setProgressBarVisibility(true)
            updateMainProfileInfo()
            updateCurrentChallengeIfo()
            checkAllChallengeState()
        }
    }

    private suspend fun checkAllChallengeState() {
        challengeUseCase.getChallengeState()?.let {
            processChallengeResult(it)
        }
    }

    private suspend fun updateCurrentChallengeIfo() {
        // The bar is hidden whether or not info comes back; a non-null result without a challenge
        // posts ChallengeInfoUI.empty instead of keeping the previous value.
        challengeUseCase.getChallengeInfo()?.let {
            setProgressBarVisibility(false)
            it.challenge?.also { challengeInfo ->
                val challengeInfoUI = ChallengeInfoUI(
                        challengeInfo.challengeId,
                        challengeInfo.opponent.id,
                        challengeInfo.opponent.fullName,
                        challengeInfo.opponent.avatar,
                        challengeInfo.book.id,
                        challengeInfo.book.title,
                        challengeInfo.book.image,
                        challengeInfo.challengeEndDate)

                currentChallenge.postValue(challengeInfoUI)
            }
                    ?: run { currentChallenge.postValue(ChallengeInfoUI.empty) }
        } ?: run { setProgressBarVisibility(false) }
    }

    private suspend fun updateMainProfileInfo() {
        profileUsecase.getProfileMainInfo()?.let {
            mainProfileInfo.postValue(it)
            // A profile with an empty genre list sends the user to the genre chooser right after
            // it is posted; a null profile skips both steps.
            navigateToChoseGenresFragmentIfNeed(it)
        }
    }

    private fun navigateToChoseGenresFragmentIfNeed(profile: Profile) {
        if (profile.genres.isEmpty()) showSelectGenres()
    }

    private fun showSelectGenres() = router.showChooseGenresOnEmptyList()

    override fun addNewChallenge() = router.navigateToSearchOpponentFragment(true)
    override fun onChangeButtonClick() = router.showChooseGenresFragment()
    override fun onLogoutButtonClick() = router.showLogoutDialog { clearUserInfo() }
    override fun onBackButtonClick() = router.onBack()

    private fun clearUserInfo() {
        // signOut completes asynchronously and the listener runs when it finishes; a failed
        // sign-out leaves the stored id and token untouched and only shows the auth_error toast.
        googleSignInClient.signOut().addOnCompleteListener {
            if (it.isSuccessful) {
                appMemory["USER_ID"] = -1
                pref.saveAuthToken(null)
                clearDatabase()
                router.onBack()
            } else {
                val authErrorText : String = res.getString(R.string.auth_error)
                router.showToast(authErrorText)
            }
        }
    }

    override fun onAllChallengeButtonClick() {
        router.navigateToHistory(sortType = HistorySortType.ALL)
    }

    override fun onWinChallengeButtonClick() {
        router.navigateToHistory(sortType = HistorySortType.WIN)
    }

    override fun onRatingButtonClick(profile: Profile?) {
        profile?.run { router.navigateToRating(this) }
    }

    override fun onGenreClick(genreName: String) {
        // Before a profile has loaded, the click is ignored.
        mainProfileInfo.value?.also {
            router.navigateToHistory(genreName, HistorySortType.GENRE)
        }
    }

    private fun clearDatabase() {

    }

    // Shows the state dialog once a finished challenge appears that hasn't been shown yet
    private suspend fun processChallengeResult(data: List<ChallengeStateEntity>) {
        // Any nonzero state counts as completed. For example, with states id 1 = 0 and id 2 = 3
        // and shown ids [2], no dialog appears and the bar is hidden; with no shown ids, id 2
        // triggers the dialog.
        val completedChallenges = data.filter { it.challengeState != 0 }
        val allChallenges: List<ChallengeStateEntity> = data
        val id = challengeUseCase.getAllShowedChallenge().map { it.challengeId }
        for (item in completedChallenges) {
            if (!id.contains(item.challengeId)) {
                // The full list, including unfinished challenges, is inserted before the dialog,
                // and returning here means at most one dialog appears per resume.
                challengeUseCase.insert(allChallenges)
                router.showChallengeStateDialog { processChallengeStateDialogButtonClick() }
                return
            }
        }
        setProgressBarVisibility(false)
    }

    private fun processChallengeStateDialogButtonClick() = router.navigateToHistory(sortType = HistorySortType.COMPLETED)

    override fun onCurrentChallengeClick(challengeInfoUI: ChallengeInfoUI) {
        router.navigateToChallengeDetailFragment(challengeInfoUI.challengeId, true)
    }

    /**
     * postValue lets this be called from the IO coroutine or the main thread; values posted in
     * quick succession before the main thread runs may collapse into the last one.
     */
    private fun setProgressBarVisibility(isVisible: Boolean) = progressBarState.visibility.postValue(isVisible)
}
