/*
 * On each global layout pass, hands the dialog's collected tab centres to its view model as the
 * new item list.
 */
package com.ixdevia.abookpro.onboarding.start

import android.view.ViewTreeObserver

class CentresLayoutListener(private val dialog: StartOnboardingDialog) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val viewModel = dialog.viewModel
        viewModel.setState(dialog.collectTabCentres())
    }
}
