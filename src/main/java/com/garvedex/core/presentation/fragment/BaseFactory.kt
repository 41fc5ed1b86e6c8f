package com.garvedex.core.presentation.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Factory of one view model type: the provider asks it, it builds the view model with createViewModel. */
abstract class BaseFactory<VM : ViewModel> : ViewModelProvider.Factory {

    abstract fun createViewModel(): VM

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
}
