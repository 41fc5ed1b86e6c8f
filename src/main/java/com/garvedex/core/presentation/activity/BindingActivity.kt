package com.garvedex.core.presentation.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garvedex.core.presentation.fragment.BaseViewModel
import org.kodein.di.simpleErasedName
import java.lang.reflect.ParameterizedType

/**
 * BaseActivity whose content view is a data-binding layout (named after the binding type unless
 * getLayoutRes says otherwise).
 */
abstract class BindingActivity<B : ViewDataBinding> : BaseActivity() {

    lateinit var binding: B

    abstract val viewModel: BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        binding.lifecycleOwner = this
    }

    @LayoutRes
    open fun getLayoutRes(): Int {
        var superClass = javaClass.genericSuperclass
        var superClazz = javaClass.superclass
        while (superClass !is ParameterizedType) {
            if (superClazz == null) throw Exception("no binding type on ${javaClass.name}")
            superClass = superClazz.genericSuperclass
            superClazz = superClazz.superclass
        }
        val layoutName = superClass.actualTypeArguments[0].simpleErasedName()
            .replace("Binding", "")
            .split("(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])".toRegex())
            .joinToString("_")
            .lowercase()
        return resources.getIdentifier(layoutName, "layout", packageName)
    }
}
