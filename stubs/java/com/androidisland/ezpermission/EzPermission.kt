// Stands in for the EzPermission library (com.androidisland.ezpermission, not served by Maven Central):
// asks Android for runtime permissions and reports the granted, denied and permanently denied ones.
package com.androidisland.ezpermission

import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.ActivityPermissionRequest
import com.fondesa.kpermissions.request.PermissionRequest

class EzPermission private constructor(private val activity: FragmentActivity) {
    private var permissions: Array<out String> = emptyArray()

    fun permissions(vararg permissions: String): EzPermission = apply { this.permissions = permissions }

    fun request(callback: (granted: Set<String>, denied: Set<String>, permanentlyDenied: Set<String>) -> Unit) {
        val request = ActivityPermissionRequest(activity, permissions)
        request.addListener(object : PermissionRequest.Listener {
            override fun onPermissionsResult(result: List<PermissionStatus>) {
                request.removeListener(this)
                callback(
                    result.filterIsInstance<PermissionStatus.Granted>().map { it.permission }.toSet(),
                    result.filterIsInstance<PermissionStatus.Denied.ShouldShowRationale>().map { it.permission }.toSet(),
                    result.filterIsInstance<PermissionStatus.Denied.Permanently>().map { it.permission }.toSet(),
                )
            }
        })
        request.send()
    }

    companion object {
        fun with(activity: FragmentActivity): EzPermission = EzPermission(activity)
    }
}
