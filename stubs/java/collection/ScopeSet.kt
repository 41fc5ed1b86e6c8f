/*
 * Stands in for Compose runtime's identity array set (internal to the runtime), under the name the
 * identity scope map in app.ads.MessengerIpcClient uses: a set that tells its elements apart by
 * identity, not equals.
 */
package collection

import java.util.Collections
import java.util.IdentityHashMap

class ScopeSet<T> {
    private val elements: MutableSet<T> = Collections.newSetFromMap(IdentityHashMap())

    val size: Int get() = elements.size

    fun add(element: T): Boolean = elements.add(element)

    fun remove(element: T): Boolean = elements.remove(element)

    fun clear() = elements.clear()
}
