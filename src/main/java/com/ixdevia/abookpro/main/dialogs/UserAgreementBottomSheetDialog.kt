/*
 * Bottom sheet that shows tappable Terms and Privacy Policy links with accept and decline buttons.
 * Decline finishes the host activity. Accept is passed to the view model, which answers by
 * emitting an Accepted event. The sheet collects those events while its view is at least STARTED.
 * On Accepted it dismisses itself and posts an empty fragment result under TAG, so a listener
 * registered for that key learns the user accepted.
 */
package com.ixdevia.abookpro.main.dialogs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.compose.foundation.BottomSheetExpander
import androidx.fragment.app.setFragmentResult
import androidx.compose.ui.graphics.LinkTextFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.R as commonR
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.main.databinding.DialogUserAgreementBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserAgreementBottomSheetDialog : Hilt_UserAgreementBottomSheetDialog(commonR.layout.dialog_user_agreement_bottom_sheet) {

    private val binding by FragmentViewBindingProperty(this, DialogUserAgreementBottomSheetBinding::class.java)
    internal val viewModel: UserAgreementViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BottomSheetExpander.expand(this)
        // Set clickable Terms and Privacy links
        binding.termsText.text = LinkTextFactory.create(getString(commonR.string.terms_and_conditions), getString(commonR.string.terms_and_conditions_url))
        // LinkMovementMethod makes the link spans respond to taps; without it the text would show
        // but the links would not open.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyPolicyText.text = LinkTextFactory.create(getString(commonR.string.privacy_policy), getString(commonR.string.privacy_policy_url))
        binding.privacyPolicyText.movementMethod = LinkMovementMethod.getInstance()

        binding.declineButton.setOnClickListener {
            // Declining closes the app's screen; a detached sheet ignores the click.
            activity?.finish()
        }
        binding.acceptButton.setOnClickListener {
            // Nothing is dismissed here; the sheet closes only when the view model's Accepted
            // event arrives in the collector below.
            viewModel.accept()
        }

        val events = viewModel.events
        // Collection lives in the view's lifecycle scope and runs only while STARTED, so it is
        // cancelled when the sheet stops and restarted when it starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an earlier event if a newer one arrives before
                // it finishes.
                events.collectLatest { event ->
                    while (view == null) {
                        //nop
                    }
                    when (event) {
                        UserAgreementViewModel.UiEvent.Accepted -> {
                            dismiss()
                            // The result carries no data (Bundle.EMPTY); its arrival under the TAG
                            // key is the whole signal of acceptance.
                            this@UserAgreementBottomSheetDialog.setFragmentResult(TAG, Bundle.EMPTY)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The simple class name serves as the fragment result request key, so listeners must
         * register for this exact string.
         */
        val TAG: String = UserAgreementBottomSheetDialog::class.java.simpleName
    }
}
