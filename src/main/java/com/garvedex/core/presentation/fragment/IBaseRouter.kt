package com.garvedex.core.presentation.fragment

/** Router of a screen: clickBack handles the back press and says whether it was used. */
interface IBaseRouter {
    fun clickBack(): Boolean
}
