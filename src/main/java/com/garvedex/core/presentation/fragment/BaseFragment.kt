/*
 * Fragment base whose binding lives from onCreateView to onDestroyView, plus the helper that
 * derives a layout name from a screen's binding type argument. Kodein is triggered in onAttach.
 * The layout is inflated unattached and returned as the root, and subclasses do their setup in
 * viewCreated.
 */
package com.garvedex.core.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein
import org.kodein.di.simpleErasedName
import java.lang.reflect.ParameterizedType

/**
 * Fragment of the older screens: its Kodein graph extends the closest one with the screen's
 * modules, its layout is inflated through data binding (named after the binding type unless
 * getLayoutRes says otherwise), and viewCreated runs once the view exists.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment(), KodeinAware {

    private var _binding: B? = null
    /**
     * Empty by default. Overriding modules are imported after the parent graph with override
     * allowed, so their bindings win.
     */
    protected open val kodeinModule = Kodein.Module("default") {}
    protected open val viewModelModule = Kodein.Module("viewModel") {}
    override val kodeinTrigger: KodeinTrigger = KodeinTrigger()
    private val _parentKodein: Kodein by closestKodein()
    override val kodein: Kodein = Kodein.lazy {
        extend(_parentKodein, allowOverride = true)
        import(kodeinModule, allowOverride = true)
        import(viewModelModule, allowOverride = true)
    }

    abstract val viewModel: BaseViewModel

    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null then.
     */
    protected val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        kodeinTrigger.trigger()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate<B>(inflater, getLayoutRes(), container, false)
        // Uses the view's lifecycle rather than the fragment's, so bound observers stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated(savedInstanceState)
    }

    open fun viewCreated(savedInstanceState: Bundle?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy while the fragment itself may live on in the back
        // stack.
        _binding = null
    }

    @LayoutRes
    open fun getLayoutRes(): Int {
        return resources.getIdentifier(bindingLayoutName(javaClass), "layout", requireContext().packageName)
    }
}

/** The layout named after the binding type a screen class is declared with, e.g. FragmentBooksBinding -> fragment_books. */
fun bindingLayoutName(screenClass: Class<*>): String {
    var superClass = screenClass.genericSuperclass
    var superClazz = screenClass.superclass
    // Climbs the superclasses until one is declared with type arguments. Reaching past Object
    // throws, and a subclass of a concrete screen uses its nearest parameterized ancestor.
    while (superClass !is ParameterizedType) {
        if (superClazz == null) throw Exception("no binding type on ${screenClass.name}")
        superClass = superClazz.genericSuperclass
        superClazz = superClazz.superclass
    }
    // Takes the first type argument. For example, FragmentBookListBinding loses Binding to become
    // FragmentBookList, splits into Fragment, Book and List, and is joined and lowered to
    // fragment_book_list.
    return superClass.actualTypeArguments[0].simpleErasedName()
        .replace("Binding", "")
        .split("(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])".toRegex())
        .joinToString("_")
        .lowercase()
}
