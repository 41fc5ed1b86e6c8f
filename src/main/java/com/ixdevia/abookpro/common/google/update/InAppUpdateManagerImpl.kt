/*
 * Drives Google Play in-app updates for a MainActivity and shows the user how they end.
 * Construction creates the AppUpdateManager and adds this object as a lifecycle observer, which
 * keeps it registered as install-state listener between onStart and onStop. When onUpdateReady is
 * called and the switch allows it, update info is fetched on the given dispatcher and an update
 * flow of the type chosen by updateTypeFactory is started. Later install-state events either
 * finish a downloaded update or show a success or error snackbar.
 */
package com.ixdevia.abookpro.common.google.update

import app.ui.util.showErrorSnackbar
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.main.MainActivity
import com.ixdevia.abookpro.ui.databinding.SuccessSnackbarBinding
import com.garvedex.abook.transfer.extension.fromCallbackAction
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Both lambdas are called again on every onUpdateReady call, so their answers may differ from one
 * call to the next.
 */
class InAppUpdateManagerImpl(
    private val activity: MainActivity,
    private val dispatcher: DispatcherProvider,
    private val updateTypeFactory: () -> Boolean,
    private val switch: () -> Boolean,
) : UpdateCallback, InstallStateUpdatedListener, DefaultLifecycleObserver {

    private val appUpdateManager: AppUpdateManager

    init {
        // The manager is set before the observer is added because adding an observer to an already
        // started lifecycle can call onStart at once, and onStart uses appUpdateManager.
        appUpdateManager = AppUpdateManagerFactory.create(activity)
        activity.lifecycle.addObserver(this)
    }

    override fun onStateUpdate(state: InstallState) {
        with(activity) {
            when (state.installStatus()) {
                InstallStatus.INSTALLED -> {
                    // The success message is attached to the view of the last fragment in the
                    // list. With no fragments, or a fragment that has no view, nothing is shown.
                    supportFragmentManager.fragments.lastOrNull()?.view?.let { view ->
                        val snackBar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                        val snackView =
                            SuccessSnackbarBinding.inflate(activity.layoutInflater).apply {
                                messageView.text = activity.getString(R.string.app_update_success)
                            }.root
                        // The default background and padding are removed so that only the inflated
                        // success layout is visible inside the snackbar.
                        snackBar.view.setBackgroundColor(Color.TRANSPARENT)
                        (snackBar.view as Snackbar.SnackbarLayout).apply {
                            setPadding(0, 0, 0, 0)
                            addView(snackView)
                            snackBar.show()
                        }
                    }
                }
                // A downloaded flexible update is installed at once; other statuses such as
                // downloading are ignored.
                InstallStatus.DOWNLOADED -> {
                    appUpdateManager.completeUpdate()
                }
                // A failed install only shows a generic error snackbar. No new update attempt is
                // made here.
                InstallStatus.FAILED -> showErrorSnackbar(
                    R.string.error_feedback_title
                )
            }
        }
    }

    /**
     * Registration is paired with onStop, so install events reach this object only while the
     * activity is started.
     */
    override fun onStart(owner: LifecycleOwner) {
        appUpdateManager.registerListener(this)
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
        appUpdateManager.unregisterListener(this)
    }

    override fun onUpdateReady() {
        // When the switch returns false, no update info is requested at all.
        if (switch().not()) {
            return
        }
        activity.lifecycleScope.launch {
            runCatching {
                withContext(dispatcher) {
                    // The Play Task callback is bridged into a suspending call. The bridge's
                    // handle is wrapped in UpdateScopeHolder and registered as the completion
                    // listener.
                    fromCallbackAction<AppUpdateInfo>(30000) {
                        appUpdateManager.appUpdateInfo.addOnCompleteListener(
                            UpdateScopeHolder(
                                it
                            )
                        )
                    }
                }.onSuccessAsync { updateInfo ->
                    val updateType = if (updateTypeFactory.invoke()) {
                        AppUpdateType.FLEXIBLE
                    } else {
                        AppUpdateType.IMMEDIATE
                    }
                    when {
                        // The flow starts only when the update type picked by the factory is
                        // allowed.
                        updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                                updateInfo.isUpdateTypeAllowed(
                                    AppUpdateOptions.newBuilder(updateType).build()
                                )
                        -> {
                            // The factory returning true selects a flexible update, false an immediate one
                            appUpdateManager.startUpdateFlow(
                                updateInfo,
                                activity,
                                if (updateType == AppUpdateType.FLEXIBLE) {
                                    // Both branches request asset pack deletion. They differ only
                                    // in the update type.
                                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE)
                                        .setAllowAssetPackDeletion(true).build()
                                } else {
                                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                                        .setAllowAssetPackDeletion(true).build()
                                }
                            )
                        }
                    }
                }.onFailureAsync { _, error ->
                    Logger.d(error.cause)
                }
            }.onFailure {
                // Exceptions thrown anywhere in the block, for example from withContext or
                // startUpdateFlow, are logged here at error level. Failures passed to
                // onFailureAsync log only their cause, at debug level.
                Logger.e(it)
            }
        }
    }

    /**
     * Resume and pause need no work, because the listener's lifetime is tied to start and stop.
     */
    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit
}
