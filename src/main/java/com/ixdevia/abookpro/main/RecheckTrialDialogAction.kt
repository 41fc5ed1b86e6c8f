package com.ixdevia.abookpro.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Asks the view model to re-check whether the trial dialog is due.
private class RecheckTrialDialogAction(private val activity: MainActivity) : () -> Unit {
  override fun invoke() {
    val vm = activity.mainViewModel
    // This returns before the check finishes, and each call starts a separate coroutine.
    vm.viewModelScope.launch {
      vm.recheckTrialDialog()
    }
  }
}
