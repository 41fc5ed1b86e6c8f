/*
 * Screens expose a router, and back presses return its clickBack result.
 */
package com.garvedex.core.presentation.router

import com.garvedex.core.presentation.fragment.IBaseRouter

interface Routable {

    val router: IBaseRouter

    fun backPressed(): Boolean{
        return router.clickBack()
    }
}
