/*
 * View model contract for receiving the fragment's typed arguments.
 */
package com.garvedex.core.presentation.fragment.argumented

import com.garvedex.core.presentation.fragment.BaseViewModel

interface ArgumentedViewModel<A : BaseArguments> : BaseViewModel{
    fun applyArguments(args: A)
}
