package com.garvedex.abook.presentation.utils.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts the fragment in the container in place of what is there; back does not bring the old one back. */
fun FragmentManager.replace(@IdRes container: Int, fragment: Fragment) {
    beginTransaction().replace(container, fragment).commit()
}

/** Puts the fragment in the container; back brings the old one back. */
fun FragmentManager.replaceWithBackStack(@IdRes container: Int, fragment: Fragment) {
    beginTransaction().replace(container, fragment).addToBackStack(fragment.javaClass.name).commit()
}

/** Clears the back stack, then puts the fragment in the container as the new root. */
fun FragmentManager.replaceWithoutBackStack(@IdRes container: Int, fragment: Fragment) {
    popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    beginTransaction().replace(container, fragment).commit()
}

/** Adds the fragment over what the container shows; back removes it. */
fun FragmentManager.addWithBackStack(@IdRes container: Int, fragment: Fragment) {
    beginTransaction().add(container, fragment).addToBackStack(fragment.javaClass.name).commit()
}
