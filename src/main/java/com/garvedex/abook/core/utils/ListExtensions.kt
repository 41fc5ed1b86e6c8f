/*
 * String helpers for joining a list with commas and for null-safe emptiness checks.
 */
package com.garvedex.abook.core.utils

fun List<String>.getOneString(): String {
    return buildString {
        for ((index, value) in this@getOneString.withIndex()) {
            // For [a, b] this yields "a, b"; an empty list yields an empty string.
            val string = if (index > 0) ", $value" else value
            append(string)
        }
    }
}

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return this != null && isNotEmpty()
}

fun List<*>?.isNotNullOrEmpty() = this != null && this.isNotEmpty()
