/*
 * Adds helpers to fragments and activities for navigation arguments, fragment results, a modal
 * progress dialog, activity results, toasts, drawables and runtime permissions. The progress
 * helpers keep at most one dialog in the child fragment manager, looked up by its tag. Permission
 * requests run in lifecycleScope and hand a status list to a callback, which onAllGranted and
 * onAllDenied can then filter in a chain.
 */
package com.garvedex.abook.core.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allDenied
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.permissionsBuilder
import kotlinx.coroutines.launch

/**
 * Wraps this fragment and the key in an ArgDelegate; the reified type T is passed on to it.
 */
@MainThread
inline fun <reified T> Fragment.navArg(key: String) = ArgDelegate<T>(this, key)

fun Fragment.setFragmentResult(key: String, result: Bundle) {
    parentFragmentManager.setFragmentResult(key, result)
}

fun Fragment.setFragmentResultListener(key: String, listener: ((String, Bundle) -> Unit)) {
    // The listener is bound to viewLifecycleOwner, so it is removed when the view is destroyed;
    // this must be called only while the fragment has a view.
    parentFragmentManager.setFragmentResultListener(key, viewLifecycleOwner) { resultKey, bundle ->
        listener(resultKey, bundle)
    }
}

/**
 * Extension function that shows [ProgressDialog]
 */
fun Fragment.showModalProgress() {
    // Pending transactions are committed first, so a dialog already shown under the tag is reused.
    childFragmentManager.executePendingTransactions()
    if (childFragmentManager.findFragmentByTag(ProgressDialog.TAG) != null) return
    ProgressDialog
        .newInstance()
        .show(childFragmentManager, ProgressDialog.TAG)
}

/**
 * Extension function that hides [ProgressDialog]
 */
fun Fragment.hideModalProgress() {
    // Committing pending transactions first lets a dialog whose show call has not yet committed
    // still be found and dismissed; dismissing allowing state loss avoids an exception after state
    // is saved.
    childFragmentManager.executePendingTransactions()
    (childFragmentManager.findFragmentByTag(ProgressDialog.TAG) as? ProgressDialog)
        ?.dismissAllowingStateLoss()
}

/**
 * Extension function that shows/hides [ProgressDialog] depending [isVisible] param
 */
fun Fragment.setProgressVisibility(isVisible: Boolean) {
    if (isVisible) showModalProgress()
    else hideModalProgress()
}

/**
 * Only RESULT_OK results with a non-null intent reach block; cancelled or data-less results are
 * dropped silently.
 */
fun Fragment.makeResultLauncher(block: (Intent) -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) result.data?.let(block)
    }
}

fun Fragment.showShortToast(msg: String?) {
    // A null message shows nothing.
    msg?.let {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.showShortToast(@StringRes stringId: Int) {
    Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show()
}

fun Context.getDrawableRes(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)
/**
 * Returns null when the fragment is not attached, because context is then null.
 */
fun Fragment.getDrawableRes(@DrawableRes id: Int): Drawable? = context?.getDrawableRes(id)

fun Fragment.checkPermissions(
    firstPermissions: String,
    permission: Array<out String>,
    onResult: (List<PermissionStatus>) -> Unit
) {
    // The coroutine suspends until the user answers; it is cancelled with the lifecycle, so
    // onResult may never run. Example: checkPermissions(CAMERA, arrayOf(RECORD_AUDIO)) requests
    // both at once.
    lifecycleScope.launch {
        onResult(
            permissionsBuilder(
                firstPermissions,
                *permission
            ).build()
                .sendSuspend()
        )
    }
}

/**
 * Returns the same list, so calls can chain as onAllGranted { }.onAllDenied { }; a mixed result
 * runs neither block.
 */
inline fun List<PermissionStatus>.onAllGranted(block: List<PermissionStatus>.() -> Unit): List<PermissionStatus> {
    if (allGranted()) block()
    return this
}

inline fun List<PermissionStatus>.onAllDenied(block: List<PermissionStatus>.() -> Unit): List<PermissionStatus> {
    if (allDenied()) block()
    return this
}

/**
 * Does the same as the fragment version, scoped to the activity's lifecycle.
 */
fun AppCompatActivity.checkPermissions(
    firstPermissions: String,
    permission: Array<out String>,
    onResult: (List<PermissionStatus>) -> Unit
) {
    lifecycleScope.launch {
        onResult(
            permissionsBuilder(
                firstPermissions,
                *permission
            ).build()
                .sendSuspend()
        )
    }
}
