/*
 * Loads the onboarding pages once when the view model is created, then exposes them and their
 * distinct group titles as flows. The page list stays null until loading finishes, so the derived
 * flows emit nothing before then, and markPagesShown waits for that first list.
 */
package com.ixdevia.abookpro.onboarding.release

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.domain.usecases.onboarding.OnOnboardingPageShowedUseCase
import com.ixdevia.abookpro.onboarding.release.pages.OnboardingPage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import onboarding.GetOnboardingPagesUseCase

class ReleaseOnboardingViewModel constructor(
    private val getOnboardingPagesUseCase: GetOnboardingPagesUseCase,
    private val onOnboardingPageShowedUseCase: OnOnboardingPageShowedUseCase,
) : ViewModel() {

    sealed interface OnboardingEvent {
        object EndOfOnboarding : OnboardingEvent
    }

    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and the
     * event is dropped if none are collecting.
     */
    val onboardingEndEvents = MutableSharedFlow<OnboardingEvent>()
    private val pages = MutableStateFlow<List<OnboardingPage>?>(null)
    internal val pagesFlow = pages.filterNotNull()
    /**
     * toSet keeps first-seen order, so groups A, B, A become [A, B].
     */
    val pageTitles = pagesFlow.map { pages ->
        pages.map { it.group }.toSet().toList()
    }

    init {
        //init pages
        viewModelScope.launch {
            // If the flow completes without emitting, this is null, pages stays null, and
            // pagesFlow never emits.
            val onboardingPages = getOnboardingPagesUseCase().firstOrNull()
            pages.value = onboardingPages
        }
    }

    fun finishOnboarding() {
        viewModelScope.launch {
            onboardingEndEvents.emit(OnboardingEvent.EndOfOnboarding)
        }
    }

    fun markPagesShown() {
        viewModelScope.launch {
            // This suspends until pages load, then reports each page in its own child coroutine,
            // so the calls run concurrently.
            pagesFlow.firstOrNull()?.forEach { page ->
                launch {
                    onOnboardingPageShowedUseCase(page.pageName)
                }
            }
        }
    }

}
