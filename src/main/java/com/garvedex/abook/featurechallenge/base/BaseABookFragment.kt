/*
 * Binding-typed base for feature fragments, whose overridable error handler by default only logs
 * the message.
 */
package com.garvedex.abook.featurechallenge.base

import androidx.databinding.ViewDataBinding
import com.garvedex.core.presentation.fragment.BaseFragment
import timber.log.Timber

abstract class BaseABookFragment<B : ViewDataBinding> : BaseFragment<B>() {
    open fun handleErrorMessage(message: String) {
        Timber.e(message)
    }
}
