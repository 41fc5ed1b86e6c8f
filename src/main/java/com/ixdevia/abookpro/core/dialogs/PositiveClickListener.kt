/*
 * Forwards any click it receives to ClickActions.onPositiveClickAction and ignores the dialog and
 * button index.
 */
package com.ixdevia.abookpro.core.dialogs

import android.content.DialogInterface

class PositiveClickListener(private val clickActions: ClickActions) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        clickActions.onPositiveClickAction()
    }
}
