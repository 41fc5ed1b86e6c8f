/*
 * Forwards a dialog's cancel event to the given ClickActions and ignores the dialog argument.
 */
package com.ixdevia.abookpro.core.dialogs

import android.content.DialogInterface

class CancelListener(private val clickActions: ClickActions) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        clickActions.onCancelAction()
    }
}
