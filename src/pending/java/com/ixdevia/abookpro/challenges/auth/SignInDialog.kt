package com.ixdevia.abookpro.challenges.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.garvedex.abook.core.utils.TimeUtils
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.gms.common.api.ApiException
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.challenges.auth.common.AuthMarker
import com.ixdevia.abookpro.challenges.auth.common.GoogleAccountManagerImpl
import com.ixdevia.abookpro.challenges.backup.BackupWorker
import com.ixdevia.abookpro.challenges.databinding.DialogSignInBinding
import com.ixdevia.abookpro.core.fragment.launchWithViewLifecycle
import com.ixdevia.abookpro.core.fragment.showErrorSnackbar
import com.ixdevia.abookpro.core.view.hideView
import com.ixdevia.abookpro.core.view.showView
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger

@AndroidEntryPoint
class SignInDialog : Hilt_SignInDialog(R.layout.dialog_sign_in) {

    private val binding by FragmentViewBindingProperty(this, DialogSignInBinding::class.java)
    private val navArgs by navArgs<SignInDialogArgs>()

    private val viewModel: SignInViewModel by viewModels()

    @Inject
    lateinit var googleAccountManager: AuthMarker

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val data: Intent? = result.data
            launchWithViewLifecycle {
                // On success the progress bar stays visible; it is hidden only when the view model
                // later emits ProfileFetched.
                binding.progressBar.showView()
                (googleAccountManager as GoogleAccountManagerImpl).handleSignInResult(data)
                    .onSuccessAsync { account ->
                        viewModel.authWithGoogle(account)
                    }.onFailureAsync { _, failure ->
                        val apiException = failure.error as? ApiException
                        // Failures with status 12501 show no snackbar, but they still hide the
                        // progress bar and are logged like any other failure.
                        if (!(apiException != null && apiException.statusCode == 12501)) {
                            showErrorSnackbar(
                                R.string.error_feedback_title,
                                view
                            )
                        }
                        binding.progressBar.hideView()
                        Logger.i("handleResult")
                        Logger.e(failure.error)
                    }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpUis()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and stops on STOP, and
            // collectLatest drops handling of an older value when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collectLatest {
                    // Busy-waits until the fragment's view is available
                    while (this@SignInDialog.view == null) {
                    }
                    when (it) {
                        SignInViewModel.SignInEvent.SignInCompleted ->
                            showErrorSnackbar(R.string.error_feedback_title, this@SignInDialog.view)
                        // A one-off backup tagged BACKUP_WORKER is queued before leaving the
                        // dialog, and it is skipped when the fragment has no context.
                        SignInViewModel.SignInEvent.ProfileFetched -> {
                            binding.progressBar.hideView()
                            context?.let { context ->
                                val request = OneTimeWorkRequestBuilder<BackupWorker>()
                                    .addTag("BACKUP_WORKER")
                                    .build()
                                WorkManager.getInstance(context).enqueue(request)
                            }
                            // This argument chooses between opening the challenges graph and
                            // returning to the previous destination.
                            if (navArgs.navigateAfterToProfile) {
                                findNavController().navigate(ActionOnlyNavDirections(R.id.toGraphInternalChallenges))
                            } else {
                                findNavController().navigateUp()
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.subscriptionState.collectLatest {
                    while (this@SignInDialog.view == null) {
                    }
                    // The timer is hidden whenever subscriptionState emits true.
                    binding.limitTimer.isGone = it
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.remainingTime.collectLatest {
                    while (this@SignInDialog.view == null) {
                    }
                    binding.limitTimer.text = TimeUtils.millisecondsToTime(it)
                }
            }
        }
    }

    private fun setUpUis() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            btnSignIn.setOnClickListener { startSignIn() }
            limitTimer.setOnClickListener(DispatchingClickListener(0, this, this@SignInDialog))
        }

    }

    private fun startSignIn() {
        // This cast, like the one in the result callback, needs the injected AuthMarker to be a
        // GoogleAccountManagerImpl; any other binding throws ClassCastException.
        activityResultLauncher.launch((googleAccountManager as GoogleAccountManagerImpl).client?.signInIntent)
    }

    /**
     * Uses the app theme rather than the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.AppTheme
    }
}
