/*
 * Shared key-value store whose typed reads fall back to a default.
 */
package com.garvedex.abook.domain.use_case.common

class AppMemory : HashMapMemory() {

    companion object {
        const val IS_FIRST_BOOK_VIEW_MODEL_LAUNCH = "IS_FIRST_BOOK_VIEW_MODEL_LAUNCH"
    }

    inline fun <reified V> getValue(key: String, default: V): V {
        // A missing key, a null value or a value of another type yields default.
        return this[key] as? V ?: default
    }
}
