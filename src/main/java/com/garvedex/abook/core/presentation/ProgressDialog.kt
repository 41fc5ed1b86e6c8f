/*
 * Defines the modal dialog used by the progress helpers, which inflates a progress-bar layout and
 * has no other logic.
 */
package com.garvedex.abook.core.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

class ProgressDialog : DialogFragment(R.layout.item_progress_bar) {
    companion object {
        /**
         * Key under which showModalProgress stores this dialog and hideModalProgress finds it.
         */
        const val TAG = "progress_dialog"
        fun newInstance(): ProgressDialog = ProgressDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
