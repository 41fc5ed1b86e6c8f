package com.ixdevia.abookpro.bookinfo.player

import permission.storagePermissions

/**
 * Every call sends the whole storagePermissions set as one request.
 */
internal class DownloadBookPermissionAction(private val fragment: NewPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.permissionRequester.requestPermissions(storagePermissions)
    }
}
