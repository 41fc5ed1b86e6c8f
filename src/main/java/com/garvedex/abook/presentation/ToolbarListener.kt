/*
 * The contract screens use to drive a shared toolbar: its left and right icons, its titles, click
 * listeners for the left, right and apply buttons, and whether each part and a profile avatar is
 * shown.
 */
package com.garvedex.abook.presentation

import android.view.View

interface ToolbarListener {
    fun changeLeftButtonIcon(resourceId: Int)
    fun changeRightButtonIcon(resourceId: Int)
    /**
     * setTitle accepts null, while setPageTitle needs a non-null title.
     */
    fun setTitle(title: String?)
    fun setPageTitle(title: String)
    fun setOnClickListenerOnLeftButton(listener: View.OnClickListener)
    fun setOnClickListenerOnRightButton(listener: View.OnClickListener)
    fun setOnClickListenerOnApplyButton(listener: View.OnClickListener)
    fun setDefaultBackButtonListener()

    fun showToolbar()
    fun hideToolbar()

    fun hideSelectionToolbar()

    fun showHideRightButton(isShow: Boolean)
    fun showHideLeftButton(isShow: Boolean)
    fun showHideTitle(isShow: Boolean)

    fun showHideProfileAvatar(isShow: Boolean)
    fun resetProfileAvatar()

    fun hideShowApplyButton(isShow: Boolean)
}
