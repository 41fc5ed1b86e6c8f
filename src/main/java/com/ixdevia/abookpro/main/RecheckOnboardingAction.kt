package com.ixdevia.abookpro.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Asks the view model to re-check the onboarding state.
private class RecheckOnboardingAction(private val activity: MainActivity) : () -> Unit {
  override fun invoke() {
    val vm = activity.mainViewModel
    // This is launched in the view model's scope, so it is not cancelled with the activity.
    vm.viewModelScope.launch {
      vm.recheckOnboarding()
    }
  }
}
