package com.garvedex.abook.views.collection_view

/** Tap on a collection's "show all" button. */
interface OnButtonClickListener {
    fun onButtonClick()
}
