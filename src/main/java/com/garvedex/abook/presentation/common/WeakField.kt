/*
 * Builds a WeakRef delegate, as in `val fragment by weak(this)`.
 */
package com.garvedex.abook.presentation.common

fun <T> weak(obj: T? = null) = WeakRef<T>(obj)
