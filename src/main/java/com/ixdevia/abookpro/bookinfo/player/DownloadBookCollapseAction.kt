/*
 * Function object that collapses the given player fragment when invoked.
 */
package com.ixdevia.abookpro.bookinfo.player

internal class DownloadBookCollapseAction(private val fragment: NewPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.collapsePlayer()
    }
}
