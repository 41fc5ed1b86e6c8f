package com.ixdevia.abookpro.bookinfo.player

import app.permission.getStoragePermissions

/**
 * Every call sends the whole storage permission set as one request.
 */
internal class DownloadBookPermissionAction(private val fragment: NewPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.permissionLauncher.launch(getStoragePermissions())
    }
}
