package com.ixdevia.abookpro.domain.interactors.onboarding

import kotlinx.coroutines.flow.FlowCollector

class OnboardingInteractorImplShouldShowOnboardingCombine3 {
  /**
   * Emits true if at least one of the combined values is true and false otherwise.
   */
  suspend operator fun invoke(
    collector: FlowCollector<Boolean>,
    array: Array<Boolean>,
  ) {
    // An empty array emits false, because contains finds no true element.
    collector.emit(value = array.contains(true))
  }
}
