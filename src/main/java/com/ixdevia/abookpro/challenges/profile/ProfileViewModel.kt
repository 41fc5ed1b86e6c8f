/*
 * Gathers the profile screen's state as flows and triggers a fresh load when created. Profile,
 * genre-emptiness, subscription, remaining-time, achievement and level-update flows are exposed
 * for the UI to collect, while init fetches genres, achievements and the profile in sequence. When
 * the fetched profile has no genres, a one-off GenresEmpty event goes out through eventFlow,
 * whereas genresEmptyFlow reports the same condition on every non-null profile emission.
 */
package com.ixdevia.abookpro.challenges.profile

import com.ixdevia.abookpro.entities.Profile
import com.ixdevia.abookpro.entities.achievements.Achievement
import androidx.compose.ui.input.pointer.f
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus
import com.google.android.gms.internal.ads.sc0
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import com.ixdevia.abookpro.domain.usecases.achievements.FetchAchievementsUseCase
import com.ixdevia.abookpro.domain.usecases.genres.FetchGenresUseCase
import com.ixdevia.abookpro.domain.usecases.profile.FetchProfileUseCase
import com.ixdevia.abookpro.repository.achievements.AchievementsRepository
import com.garvedex.abook.transfer.extension.onSuccessAsync
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.GetAchievementsUseCase

class ProfileViewModel(
    getProfileUseCase: f,
    subscriptionManager: SubscriptionManagerImpl,
    remainingTimeUseCase: ConflatedEventBus,
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val fetchGenresUseCase: FetchGenresUseCase,
    getAchievementsUseCase: GetAchievementsUseCase,
    getAchievementLevelUpdatedUseCase: sc0,
    private val fetchAchievementsUseCase: FetchAchievementsUseCase
) : ViewModel() {


    /**
     * It has no replay, so a GenresEmpty emitted while nothing collects is lost.
     */
    val eventFlow = MutableSharedFlow<UiEvent>()

    /**
     * Null values are dropped, so the flows built on this one see only loaded profiles.
     */
    val nonNullProfileFlow = getProfileUseCase.e<Profile?>().filterNotNull()

    val genresEmptyFlow = nonNullProfileFlow.map { it.genres.isEmpty() }

    val subscriptionFlow = subscriptionManager.hasSubscriptions

    val remainingTimeFlow = remainingTimeUseCase.h<Long>()

    /**
     * Casting the use case's repository throws if it is another type. The list is sorted by
     * LevelComparator and starts eagerly, so it holds an empty list until the first emission and
     * keeps collecting for the view model's lifetime.
     */
    val achievementsFlow =
        (getAchievementsUseCase.repository as AchievementsRepository).observeAllAchievements()
            .map { it.sortedWith(LevelComparator<Achievement>()) }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                emptyList()
            )
    val levelUpdatedFlow = getAchievementLevelUpdatedUseCase.e<Boolean>()

    init {
        // The fetches run one after another in one coroutine, so the profile fetch starts only
        // after the genres and achievements calls return.
        viewModelScope.launch {
            fetchGenresUseCase.fetchGenres()
            fetchAchievementsUseCase.fetchAll()
            fetchProfileUseCase().onSuccessAsync {
                if (it.genres.isEmpty()) {
                    eventFlow.emit(UiEvent.GenresEmpty)
                }
            }
        }
    }

    sealed interface UiEvent {

        object GenresEmpty : UiEvent
    }
}
