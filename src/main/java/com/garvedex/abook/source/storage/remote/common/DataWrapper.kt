/*
 * Holds a payload under a single data field and is covariant in its type.
 */
package com.garvedex.abook.source.storage.remote.common

data class DataWrapper<out T> (
    val data: T
)
