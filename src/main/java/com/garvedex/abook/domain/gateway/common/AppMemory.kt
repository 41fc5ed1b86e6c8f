/*
 * Shared string-keyed store: getValue returns the default when a key is absent or holds a value of
 * another type.
 */
package com.garvedex.abook.domain.gateway.common

class AppMemory : HashMapMemory() {

    companion object {
        const val USER_ID = "USER_ID"
    }

    inline fun <reified V> getValue(key: String, defaultValue: V): V = (get(key) as? V) ?: defaultValue

}
