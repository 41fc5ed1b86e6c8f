/*
 * Shows a lost-connection dialog using the app's dialog style, with OK and close buttons. The
 * caller sets onRetry before showing it; OK dismisses and then invokes it, and close only
 * dismisses. The callback is not saved, so a dialog recreated from saved state closes itself
 * instead of showing a retry button that would do nothing.
 */
package com.ixdevia.abookpro.player.common.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.player.databinding.DialogConnectionLostBinding

class ConnectionLostDialog : DialogFragment(R.layout.dialog_connection_lost) {
    private val binding by FragmentViewBindingProperty(this, DialogConnectionLostBinding::class.java)
    /**
     * Set by whoever shows the dialog. When this is null, OK behaves like close.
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
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog is not kept after being recreated from saved state
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    /**
     * Applies the app's style resource in place of the default dialog theme.
     */
    override fun getTheme(): Int = R.style.AbookDialogFragmentStyle

    companion object {
        val TAG: String = ConnectionLostDialog::class.java.simpleName
    }
}
