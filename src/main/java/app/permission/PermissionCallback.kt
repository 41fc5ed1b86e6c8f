package app.permission

/**
 * Receives the result of a permission request started with registerForPermissions. A host that
 * only reacts to one outcome keeps the other as it is.
 */
interface PermissionCallback {
    fun onPermissionsGranted() = startDownload()

    fun onPermissionsDenied(notGrantedPermissions: Set<String>) = onPermissionsNotGranted(notGrantedPermissions)

    fun startDownload() {}

    fun onPermissionsNotGranted(notGrantedPermissions: Set<String>) {}
}
