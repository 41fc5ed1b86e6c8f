/*
 * Binding conversions that turn a Boolean, string or list straight into a View visibility
 * constant. A null, false or empty value becomes GONE, except in visibleOrInvisible, which uses
 * INVISIBLE so the view still takes up layout space.
 */
package com.garvedex.abook.core.presentation.ba

import android.view.View
import androidx.databinding.BindingConversion

object VisibilityConverter {

    @JvmStatic
    @BindingConversion
    fun visibleOrGone(visible: Boolean?): Int {
        // A null Boolean is treated like false.
        return if (visible == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingConversion
    fun visibleIfNotEmpty(str: String?): Int {
        return if (!str.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingConversion
    fun visibleIfNotEmpty(str: CharSequence?): Int {
        return if (!str.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingConversion
    fun visibleIfNotEmpty(list: List<Any>): Int {
        // The list parameter is non-null, so this conversion does not handle a null list.
        return if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingConversion
    fun visibleOrInvisible(visible: Boolean): Int {
        return if (visible) View.VISIBLE else View.INVISIBLE
    }
}
