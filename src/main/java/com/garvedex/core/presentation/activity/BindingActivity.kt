/*
 * Activity base that sets a data-binding layout as its content once the Kodein graph has been
 * triggered.
 */
package com.garvedex.core.presentation.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garvedex.core.presentation.fragment.BaseViewModel
import com.garvedex.core.presentation.fragment.bindingLayoutName

/**
 * BaseActivity whose content view is a data-binding layout (named after the binding type unless
 * getLayoutRes says otherwise).
 */
abstract class BindingActivity<B : ViewDataBinding> : BaseActivity() {

    lateinit var binding: B

    abstract val viewModel: BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // super runs BaseActivity's onCreate first, which triggers Kodein, so injections resolve
        // before the layout is bound.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        // Lets LiveData used in layout expressions follow this activity's lifecycle.
        binding.lifecycleOwner = this
    }

    @LayoutRes
    open fun getLayoutRes(): Int {
        // getIdentifier returns 0 when no layout has that name.
        return resources.getIdentifier(bindingLayoutName(javaClass), "layout", packageName)
    }
}
