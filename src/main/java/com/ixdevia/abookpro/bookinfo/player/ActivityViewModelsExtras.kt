/*
 * Supplies view-model creation extras from the optional producer, falling back to the host
 * activity's defaults.
 */
package com.ixdevia.abookpro.bookinfo.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtras(private val fragment: Fragment) : ()->CreationExtras {
    private val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        val extras = if (extrasProducer != null) extrasProducer.invoke() else null
        // requireActivity throws when the fragment is not attached.
        return if (extras != null) extras else fragment.requireActivity().defaultViewModelCreationExtras
    }
}
