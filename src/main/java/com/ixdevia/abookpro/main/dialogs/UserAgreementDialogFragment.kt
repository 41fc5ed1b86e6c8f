/*
 * Shows a dialog with links to the terms and privacy policy and two buttons: decline closes the
 * app's activities, and accept asks the view model to record acceptance. The view model's event
 * flow is collected only while the view is at least STARTED. On Accepted the dialog dismisses
 * itself and sends an empty fragment result under TAG, so a listener on that key learns the user
 * agreed. When recreated from saved state, the dialog dismisses itself instead of being shown
 * again.
 */
package com.ixdevia.abookpro.main.dialogs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.compose.ui.graphics.LinkTextFactory
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.main.databinding.DialogUserAgreementBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserAgreementDialogFragment : Hilt_UserAgreementDialogFragment(R.layout.dialog_user_agreement) {

    companion object {
        /**
         * Used both as this dialog's tag and as the request key of the fragment result sent on
         * acceptance.
         */
        val TAG = "UserAgreementDialogFragment"
    }

    private val viewModel: UserAgreementViewModel by viewModels()

    private val binding by FragmentViewBindingProperty(this, DialogUserAgreementBinding::class.java)

    override fun getTheme(): Int = R.style.AbookDialogFragmentStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is not restored after recreation
        if (savedInstanceState != null) {
            dismiss()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val termsTitle = getString(R.string.terms_and_conditions)
        val termsUrl = getString(R.string.terms_and_conditions_url)
        val termsText = LinkTextFactory.create(termsTitle, termsUrl)
        binding.termsText.setText(termsText)
        // Without LinkMovementMethod the TextView ignores taps on the link spans.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()

        val privacyPolicyTitle = getString(R.string.privacy_policy)
        val privacyPolicyUrl = getString(R.string.privacy_policy_url)
        val privacyPolicyText = LinkTextFactory.create(privacyPolicyTitle, privacyPolicyUrl)
        binding.privacyPolicyText.setText(privacyPolicyText)
        binding.privacyPolicyText.movementMethod = LinkMovementMethod.getInstance()

        binding.declineButton.setOnClickListener {
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity, so declining leaves the app.
            requireActivity().finishAffinity()
        }

        binding.acceptButton.setOnClickListener {
            viewModel.accept()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts when it returns to
            // STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collectLatest { event ->
                    // Waits until the fragment's view is available
                    while (this@UserAgreementDialogFragment.view == null) { }
                    when (event) {
                        UserAgreementViewModel.UiEvent.Accepted -> {
                            dismiss()
                            setFragmentResult(TAG, Bundle.EMPTY)
                        }
                    }
                }
            }
        }
    }
}
