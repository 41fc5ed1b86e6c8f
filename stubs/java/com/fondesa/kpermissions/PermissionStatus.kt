// Stands in for the KPermissions library (com.fondesa:kpermissions, not served by Maven Central):
// the permission status type and the checks the app calls.
package com.fondesa.kpermissions

/** The state of one runtime permission after a request. */
sealed class PermissionStatus(val permission: String) {
    class Granted(permission: String) : PermissionStatus(permission)

    class RequestRequired(permission: String) : PermissionStatus(permission)

    sealed class Denied(permission: String) : PermissionStatus(permission) {
        class ShouldShowRationale(permission: String) : Denied(permission)

        class Permanently(permission: String) : Denied(permission)
    }
}

fun PermissionStatus.isGranted(): Boolean = this is PermissionStatus.Granted

fun PermissionStatus.isDenied(): Boolean = this is PermissionStatus.Denied

fun List<PermissionStatus>.allGranted(): Boolean = all { it.isGranted() }

fun List<PermissionStatus>.allDenied(): Boolean = all { it.isDenied() }
