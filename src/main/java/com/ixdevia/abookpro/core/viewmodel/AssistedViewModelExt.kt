@file:JvmName("AssinstedViewModelExtKt")

package com.ixdevia.abookpro.core.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A view model built by an assisted factory ([create]), kept in the store of [ownerProducer]'s owner (the
 * fragment itself unless given, e.g. a navigation back-stack entry).
 */
inline fun <reified VM : ViewModel> Fragment.assistedViewModel(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline create: () -> VM
): Lazy<VM> = viewModels(ownerProducer) {
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }
}
