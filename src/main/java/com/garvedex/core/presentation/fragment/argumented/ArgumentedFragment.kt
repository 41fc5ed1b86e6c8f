/*
 * A fragment base class that reads its parcelable arguments once the view exists and passes them
 * to its view model.
 */
package com.garvedex.core.presentation.fragment.argumented

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.garvedex.core.presentation.fragment.BaseFragment

abstract class ArgumentedFragment<B : ViewDataBinding, A : BaseArguments> : BaseFragment<B>(),
    Argumented<A> {

    companion object {
        const val KEY_ARGS = "key_args"
    }

    abstract override val viewModel : ArgumentedViewModel<A>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An arguments bundle must be set before onViewCreated; if KEY_ARGS is absent,
        // applyArguments is skipped, and otherwise the value is cast to A.
        arguments!!.getParcelable<BaseArguments>(KEY_ARGS)?.let {
            viewModel.applyArguments(it as A)
        }
    }
}
