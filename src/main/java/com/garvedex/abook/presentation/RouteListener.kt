package com.garvedex.abook.presentation

/** Told by the router after each change of screen; isHide says whether the toolbar parts hide. */
interface RouteListener {
    fun navigate(isHide: Boolean = false)
}
