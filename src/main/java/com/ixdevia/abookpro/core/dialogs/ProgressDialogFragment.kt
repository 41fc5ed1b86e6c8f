/*
 * Shows the dialog_progress layout in its own theme. It disables the root view and hands clicks on
 * the barrier view to ProgressDialogClickListener.
 */
package com.ixdevia.abookpro.core.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.ui.databinding.DialogProgressBinding

class ProgressDialogFragment : DialogFragment(R.layout.dialog_progress) {

    /**
     * The binding is read only in onViewCreated, after the view inflated from the constructor's
     * layout exists.
     */
    private val binding by FragmentViewBindingProperty(this, DialogProgressBinding::class.java)

    override fun getTheme(): Int = R.style.ProgressDialogFragmentStyle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            root.isEnabled = false
            barrier.setOnClickListener(ProgressDialogClickListener())
        }
    }
}
