/*
 * Turns the map of permission names to grant results into one of two callback calls: granted when
 * every entry is true, otherwise denied with the set of false keys.
 */
package app.permission

import androidx.activity.result.ActivityResultCallback

class PermissionResultHandler(val callback: PermissionCallback) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // An empty result map counts as all granted.
        val allGranted = result.all { it.value }

        if (allGranted) {
            // Callback indicating all permissions granted
            callback.onPermissionsGranted()
        } else {
            // Callback providing the list of denied permissions
            val deniedPermissions = result.map { if (!it.value) it.key else null }.filterNotNull().toSet()
            callback.onPermissionsDenied(deniedPermissions)
        }
    }
}
