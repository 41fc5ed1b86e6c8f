/*
 * Base for read-only property delegates that read a fragment argument by key.
 */
package com.garvedex.abook.presentation.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

abstract class ArgumentField<T>(
    fragment: Fragment,
    protected val key: String
) : ReadOnlyProperty<Any?, T> {

    private val fragment: Fragment? by weak(fragment)

    /**
     * Read again on every access rather than cached; it is null when the fragment is gone or has
     * no arguments.
     */
    protected val args: Bundle?
        get() = fragment?.arguments
}
