/*
 * Returns the fragment's arguments when invoked and throws IllegalStateException naming the
 * fragment if none were set, rather than substituting an empty bundle.
 */
package com.ixdevia.abookpro.bookinfo.info

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Resolves the navigation argument bundle lazily.
 */
internal class NavArgsBundleProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw java.lang.IllegalStateException("Fragment $fragment has null arguments")
}
