package com.garvedex.abook.presentation

/** A pager page that sets up its search field when its tab is selected. */
interface IViewPageOnSelectSubscriber {
    fun initSearchListener()
}
