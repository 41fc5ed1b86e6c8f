// Stands in for the KPermissions library (com.fondesa:kpermissions, not served by Maven Central):
// the request builders for activities and fragments.
package com.fondesa.kpermissions.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.request.ActivityPermissionRequest
import com.fondesa.kpermissions.request.PermissionRequest

class PermissionRequestBuilder(
    private val activity: () -> FragmentActivity,
    private val permissions: Array<out String>,
) {
    fun build(): PermissionRequest = ActivityPermissionRequest(activity(), permissions)
}

fun FragmentActivity.permissionsBuilder(firstPermission: String, vararg otherPermissions: String) =
    PermissionRequestBuilder({ this }, arrayOf(firstPermission, *otherPermissions))

fun Fragment.permissionsBuilder(firstPermission: String, vararg otherPermissions: String) =
    PermissionRequestBuilder({ requireActivity() }, arrayOf(firstPermission, *otherPermissions))
