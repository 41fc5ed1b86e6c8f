/*
 * Declares a private lambda that takes a CompoundButton and a Boolean and does nothing.
 */
package com.ixdevia.abookpro.core.view

import android.widget.CompoundButton

private val safeClickListener = { compoundButton: CompoundButton, boolean: Boolean  -> }
