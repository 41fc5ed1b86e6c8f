/*
 * Base dialog fragment that inflates a data-binding layout chosen from its VB type argument. It
 * also gives each subclass a Kodein container that extends the nearest parent container and
 * imports kodeinModule over it. That container is lazy and is built only when onAttach fires the
 * trigger. binding throws until onCreateView has set _binding.
 */
package com.garvedex.abook.core.presentation.coreFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein
import org.kodein.di.simpleErasedName
import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<VB : ViewDataBinding>: AppCompatDialogFragment(), KodeinAware {

    private var _binding: VB? = null
    /**
     * Subclasses override this to add or replace bindings; allowOverride lets these bindings win
     * over the parent's.
     */
    protected open val kodeinModule = Kodein.Module("default") {}
    override val kodeinTrigger: KodeinTrigger = KodeinTrigger()
    private val _parentKodein: Kodein by closestKodein()
    override val kodein: Kodein = Kodein.lazy {
        extend(_parentKodein, allowOverride = true)
        import(kodeinModule, allowOverride = true)
    }
    protected val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate<VB>(inflater, getLayoutRes(), container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Firing the trigger here builds the lazy container once the fragment is attached and
        // closestKodein can reach a parent.
        kodeinTrigger.trigger()
    }

    // Derives the layout name from the binding type, e.g. DialogMainBinding -> dialog_main
    @LayoutRes
    open fun getLayoutRes(): Int {
        var superClass = javaClass.genericSuperclass
        var superClazz = javaClass.superclass

        // The loop climbs past non-generic intermediate subclasses until it finds the
        // parameterized base; it throws if it reaches the root class without finding one.
        while (superClass !is ParameterizedType) {
            if (superClazz == null) throw Exception("maybe something with BaseFragment?")
            superClass = superClazz.genericSuperclass
            superClazz = superClazz.superclass
        }

        val vbClass = (superClass as ParameterizedType).actualTypeArguments[0]
        // Example: DialogUserProfileBinding becomes DialogUserProfile, is split into Dialog, User
        // and Profile, and ends as dialog_user_profile; the second lookaround splits acronyms, so
        // URLDialog becomes url_dialog.
        val layoutResId = vbClass.simpleErasedName()
            .replace("Binding", "")
            .split("(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])".toRegex())
            .joinToString("_")
            .lowercase()

        // getIdentifier returns 0 when no layout with that name exists in the package.
        return resources.getIdentifier(
            "${context?.applicationContext?.packageName}:layout/$layoutResId", null, null
        )
    }
}
