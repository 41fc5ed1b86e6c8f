/*
 * Toolbar controls a screen can drive: title as a String or Int, menu, and navigation and menu
 * item click listeners.
 */
package com.garvedex.abook.presentation.utils

import android.view.View
import androidx.appcompat.widget.Toolbar

interface SimpleToolbarListener {

    fun setTitle(title: String? = null)

    fun setTitle(title: Int? = null)

    fun setToolbarMenu(menu: Int?)

    fun setOnNavigationClickListener(listener: View.OnClickListener)

    fun setMenuListener(listener: Toolbar.OnMenuItemClickListener)
}
