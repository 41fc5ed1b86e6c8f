/*
 * Keeps the current activity so subclasses can swap fragments in its fragment manager.
 * onActivityCreate must run before any navigation; before it, and after that activity is
 * destroyed, activity and activityFm are null.
 */
package com.garvedex.abook.core.presentation

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garvedex.abook.presentation.utils.extensions.replaceWithBackStack as replaceWithBackStackIn
import com.garvedex.abook.presentation.utils.extensions.replaceWithoutBackStack as replaceWithoutBackStackIn

/**
 * Router that works on one activity: the activity hands itself over in onCreate and is let go
 * when it is destroyed.
 */
abstract class BaseRouter<A : AppCompatActivity> {

    var activity: A? = null
        private set

    val activityFm: FragmentManager? get() = activity?.supportFragmentManager

    fun onActivityCreate(activity: A) {
        this.activity = activity
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The identity check means that when another activity has registered before this
                // one is destroyed, this onDestroy leaves the newer reference in place.
                if (this@BaseRouter.activity === activity) this@BaseRouter.activity = null
            }
        })
    }

    /**
     * The aliased imports keep these members from calling themselves, because inside the class a
     * member extension with the same name would win over the top-level one.
     */
    protected fun FragmentManager.replaceWithBackStack(@IdRes container: Int, fragment: Fragment) =
        replaceWithBackStackIn(container, fragment)

    protected fun FragmentManager.replaceWithoutBackStack(@IdRes container: Int, fragment: Fragment) =
        replaceWithoutBackStackIn(container, fragment)
}
