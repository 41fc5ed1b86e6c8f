/*
 * Shows a titled message dialog whose buttons come from ClickActions, choosing the form by device.
 * Tablets get a platform AlertDialog with positive, neutral and negative buttons and a cancel
 * listener. Other devices get a TitleAndDescriptionDialogBottomSheet. showInfoDialog is the
 * one-button case built on showClickDialog.
 */
package com.ixdevia.abookpro.core.dialogs

import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import androidx.fragment.app.FragmentManager
import android.content.Context
import device.isTablet

object AppDialogs {

    fun showClickDialog(
        manager: FragmentManager,
        context: Context?,
        title: String?,
        description: String?,
        clickActions: ClickActions,
    ) {
        // A null context shows nothing in either form.
        context?.let {
            if (it.isTablet()) {
                AlertDialogBuilder(it)
                    .setTitle(title)
                    .setMessage(description)
                    .setPositiveButton(clickActions.onPositiveClickText, PositiveClickListener(clickActions))
                    .setNeutralButton(clickActions.onNeutralClickText, NeutralClickListener(clickActions))
                    .setNegativeButton(clickActions.onNegativeClickText, NegativeClickListener(clickActions))
                    .setOnCancelListener(CancelListener(clickActions))
                    .create()
                    .show()
            } else {
                // The sheet receives its content through properties rather than arguments, so it
                // cannot rebuild them after recreation and dismisses itself in that case.
                TitleAndDescriptionDialogBottomSheet().apply {
                    this.title = title
                    this.description = description
                    this.clickActions = clickActions
                }.show(manager, TitleAndDescriptionDialogBottomSheet.TAG)
            }
        }
    }

    /**
     * A click dialog with only an OK button that closes it.
     */
    fun showInfoDialog(
        manager: FragmentManager,
        context: Context?,
        title: String?,
        message: String?,
    ) = showClickDialog(manager, context, title, message, ClickActions(onPositiveClickText = context?.getString(android.R.string.ok)))
}
