/*
 * Shows a bottom sheet about a lost connection, with a retry button and a close button. The host
 * assigns onRetry before showing it. OK dismisses the sheet and then calls onRetry, while close
 * only dismisses, and the sheet is expanded once its listeners are set. Because onRetry lives only
 * in the instance and not in saved state, a recreated sheet would have no callback, and dismissing
 * it on recreation keeps such a sheet off screen.
 */
package com.ixdevia.abookpro.player.common.dialogs

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.BottomSheetExpander
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.player.databinding.DialogConnectionLostBottomSheetBinding

class ConnectionLostBottomSheetDialog : BottomSheetDialogFragment(R.layout.dialog_connection_lost_bottom_sheet) {
    private val binding by FragmentViewBindingProperty(this, DialogConnectionLostBottomSheetBinding::class.java)
    /**
     * When this is null, the OK button only dismisses. It runs after dismiss(), so the retry work
     * starts with the sheet already closing.
     */
    var onRetry: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.okButton.setOnClickListener {
            dismiss()
            onRetry?.invoke()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        BottomSheetExpander.expand(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog is not kept after being recreated from saved state
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    companion object {
        val TAG: String = ConnectionLostBottomSheetDialog::class.java.simpleName
    }
}
