/*
 * Builds an AlertDialog from the builder and, only on devices BuildUtils reports as Meizu, gives
 * its positive button a 12dp left margin once the dialog is shown.
 */
package com.garvedex.abook.presentation.utils.extensions

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.utils.BuildUtils

fun AlertDialog.Builder.buildWitPositiveButtonMargin(): AlertDialog {
    return create().apply {
        if (BuildUtils.isMeizu()) {
            // on Meizu devices the positive button gets a left margin once the dialog is shown
            setOnShowListener(::setPositiveButtonMargin)
        }
    }
}

/**
 * The cast holds because this listener is only registered on a dialog created by
 * buildWitPositiveButtonMargin.
 */
private fun setPositiveButtonMargin(di: DialogInterface) {
    (di as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).apply {
        // Replaces the button's layout params outright with new wrap-content ones, so no earlier
        // params are kept.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(context.resources.getDimensionPixelOffset(R.dimen.default_spacing_12dp), 0, 0,
                0)
        }
    }
}
