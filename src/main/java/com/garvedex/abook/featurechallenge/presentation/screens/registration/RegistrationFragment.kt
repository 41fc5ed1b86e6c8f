/*
 * Hosts the registration screen and launches Google sign-in on behalf of its view model. Each
 * intent the view model posts is started for a result under one request code, and the returned
 * data goes back to handleGoogleAuthResult, closing the loop. Observers are tied to the view
 * lifecycle, so they are dropped when the view is destroyed.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.registration

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.garvedex.abook.featurechallenge.base.BaseABookFragment
import com.garvedex.abook.featurechallenge.databinding.FragmentPaymentRegisterBinding
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class RegistrationFragment : BaseABookFragment<FragmentPaymentRegisterBinding>() {
    override val viewModelModule: Kodein.Module = RegistrationViewModelModule.get(this)
    override val viewModel: RegistrationContract.ViewModel by instance()


    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Both the first sign-in intent and any consent intent arrive here, so both come back
        // through onActivityResult.
        viewModel.googleAuthIntent.observe(viewLifecycleOwner, Observer { processGoogleAuth(it) })
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { handleErrorMessage(it) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so a cancelled screen is passed on too; the view model then
        // sees a failed task.
        if (requestCode == RC_GOOGLE_SIGN_IN)  {
            viewModel.handleGoogleAuthResult(data)
        }
    }

    private fun processGoogleAuth(intent: Intent) {
        startActivityForResult(intent, RC_GOOGLE_SIGN_IN)
    }

    companion object {
        fun newInstance(): RegistrationFragment =
            RegistrationFragment()

        private const val RC_GOOGLE_SIGN_IN = 100
    }
}
