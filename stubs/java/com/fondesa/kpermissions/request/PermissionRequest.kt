// Stands in for the KPermissions library (com.fondesa:kpermissions, not served by Maven Central):
// a permission request that asks Android for the permissions through the activity's result registry.
package com.fondesa.kpermissions.request

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.PermissionStatus
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

interface PermissionRequest {
    fun interface Listener {
        fun onPermissionsResult(result: List<PermissionStatus>)
    }

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /** Asks Android for the permissions not granted yet; the listeners get one status a permission. */
    fun send()
}

class ActivityPermissionRequest(
    private val activity: FragmentActivity,
    private val permissions: Array<out String>,
) : PermissionRequest {
    private val listeners = CopyOnWriteArrayList<PermissionRequest.Listener>()

    override fun addListener(listener: PermissionRequest.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: PermissionRequest.Listener) {
        listeners.remove(listener)
    }

    override fun send() {
        if (permissions.all { isGranted(it) }) {
            notifyListeners()
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "kpermissions#" + keys.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) {
            launcher?.unregister()
            notifyListeners()
        }
        launcher.launch(arrayOf(*permissions))
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun notifyListeners() {
        val result = permissions.map { permission ->
            when {
                isGranted(permission) -> PermissionStatus.Granted(permission)
                activity.shouldShowRequestPermissionRationale(permission) ->
                    PermissionStatus.Denied.ShouldShowRationale(permission)
                else -> PermissionStatus.Denied.Permanently(permission)
            }
        }
        listeners.forEach { it.onPermissionsResult(result) }
    }

    private companion object {
        val keys = AtomicInteger()
    }
}
