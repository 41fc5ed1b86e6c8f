/*
 * Inflates a view binding for an activity by calling its static inflate(LayoutInflater) method
 * through reflection, caches it, and installs its root as the content view when the lifecycle
 * reaches onCreate. The observer registered in init ties the cache to the activity's lifecycle:
 * onDestroy unregisters it and drops the binding. Reading the delegated property returns the
 * cached binding, inflating it first if needed.
 */
package com.ixdevia.abookpro.core.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import binding.BindingRoot
import com.ixdevia.abookpro.main.databinding.ActivityMainBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingProperty<T : BindingRoot>(
    private val activity: AppCompatActivity
) : ReadOnlyProperty<Activity, T>, DefaultLifecycleObserver {

    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    private val bindingClass = ActivityMainBinding::class.java as Class<T>

    init {
        activity.lifecycle.addObserver(this)
    }

    private fun getBinding(): T {
        if (binding == null) {
            val method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            val obj = method.invoke(null, activity.layoutInflater)
            binding = obj as T
        }
        return binding ?: error("Use viewBinding between onCreate and onDestroy")
    }

    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        getBinding()

    // Lifecycle destroy callback
    override fun onDestroy(owner: LifecycleOwner) {
        activity.lifecycle.removeObserver(this)
        binding = null
    }

    // Lifecycle create callback
    override fun onCreate(owner: LifecycleOwner) {
        // Goes through getBinding, so a binding read before onCreate is reused rather than
        // inflated a second time.
        activity.setContentView(getBinding().root)
    }
}
