/*
 * Chooses which layout variant of the selections screen to create. A shared-settings check picks
 * between the phone and tablet subclasses, and each subclass fixes its own binding type.
 */
package com.garvedex.abook.presentation.selections

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.presentation.selections.phone.SelectionsFragmentPhone
import com.garvedex.abook.presentation.selections.tablet.SelectionFragmentTablet
import com.garvedex.core.presentation.fragment.BaseFragment

abstract class SelectionFragment<B : ViewDataBinding> : BaseFragment<B>() {

    companion object {
        fun newInstance(activity: AppCompatActivity): SelectionFragment<*> =
            when {
                // When the setting asks for a vertical UI, the phone fragment is returned; any
                // other result gives the tablet fragment.
                AppSharedSettings(activity).isNeedUseVerticalUI() -> {
                    SelectionsFragmentPhone()
                }

                else -> {
                    SelectionFragmentTablet()
                }
            }
    }
}
