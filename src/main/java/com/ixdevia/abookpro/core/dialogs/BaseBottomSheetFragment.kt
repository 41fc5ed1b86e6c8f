/*
 * Base for bottom sheets built from a view binding factory. onCreateView inflates the binding and
 * wires listeners, onStart sizes the sheet, and onCreateDialog adjusts behaviour on large tablets.
 * onDestroyView clears the binding, so subclasses may use binding!! only between view creation and
 * destruction. Dismissal is reported to the parent fragment, or else the activity, when it
 * implements DismissCallback.
 */
package com.ixdevia.abookpro.core.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdevia.abookpro.R
import device.isLargeScreen
import device.isTablet

abstract class BaseBottomSheetFragment<T : ViewBinding>(
    private val createViewBinding: (
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ) -> T
) : BottomSheetDialogFragment() {
    protected var binding: T? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = createViewBinding(inflater, container, false)

        setupListeners()

        // The binding is inflated with attachToRoot false, and the returned root is attached by
        // the fragment framework.
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog?
        val bottomSheet = dialog?.findViewById<View?>(R.id.design_bottom_sheet)
        // Tablets fill the sheet container's height, while phones wrap the content. Nothing
        // changes if the dialog or sheet view is missing.
        bottomSheet?.layoutParams?.height = if (requireContext().isTablet()) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only when both checks hold does the sheet open in a set behavior state, skip the
        // collapsed step and slide in with the right-side animation. Otherwise the default dialog
        // is returned.
        if (requireContext().isTablet() && requireContext().isLargeScreen()) {
            val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            dialog.behavior.state = 3
            dialog.behavior.skipCollapsed = true
            val window = dialog.window
            val windowParams: WindowManager.LayoutParams? = window?.attributes
            windowParams?.windowAnimations = R.style.DialogAnimationSlideRight
            return dialog
        }

        return super.onCreateDialog(savedInstanceState)
    }

    protected open fun setupListeners() {
        binding!!.root.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment ?: activity).let { (it as? DismissCallback)?.onDismissed() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    interface DismissCallback {
        fun onDismissed()
    }
}
