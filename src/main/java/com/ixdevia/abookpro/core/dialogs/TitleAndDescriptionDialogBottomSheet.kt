/*
 * Bottom sheet showing an optional title and description with confirm and cancel buttons, filled
 * through properties set before show(). Confirm runs the positive action from ClickActions and
 * then closes, while cancel only closes. These properties are not saved, so a restored instance
 * dismisses itself in onCreate.
 */
package com.ixdevia.abookpro.core.dialogs

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.BottomSheetExpander
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.ui.databinding.DialogTitleAndDescriptionBinding
import kotlin.properties.Delegates

class TitleAndDescriptionDialogBottomSheet :
    BottomSheetDialogFragment(R.layout.dialog_title_and_description) {
    var title: String? = null
    var description: String? = null
    /**
     * Reading this before it is assigned throws IllegalStateException, so confirm fails if the
     * caller never set it.
     */
    var clickActions: ClickActions by Delegates.notNull()

    private val binding by FragmentViewBindingProperty(this, DialogTitleAndDescriptionBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            titleView.text = title
            descriptionView.text = description

            // A null text is hidden rather than shown as an empty view.
            if (title == null) titleView.hide()
            if (description == null) descriptionView.hide()

            cancelButton.setOnClickListener { dismiss() }
            confirmButton.setOnClickListener {
                clickActions.onPositiveClickAction()
                dismiss()
            }
        }
        BottomSheetExpander.expand(this)
    }

    companion object {
        const val TAG = "TitleAndDescriptionDialogBottomSheet"
    }
}
