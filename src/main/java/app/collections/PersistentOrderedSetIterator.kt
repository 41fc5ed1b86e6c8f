/*
 * Yields map keys in chain order, starting from the given element and following each entry's next
 * link until as many elements as the map holds have been returned.
 */
package app.collections

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentOrderedSetIterator<S : Any?>(
    val map: Map<S, Links>,
    var next: Any?
) : Iterator<S> {
    var index = 0

    override fun hasNext(): Boolean = index < map.size

    override fun next(): S {
        if (!hasNext()) throw NoSuchElementException()
        val result = next
        ++index
        // A missing entry breaks the chain, so it throws instead of guessing.
        next = (map[result as S]
            ?: throw ConcurrentModificationException("Hash code of an element ($result) has changed after it was added to the persistent set.")).next
        @Suppress("UNCHECKED_CAST")
        return result as S
    }

}
