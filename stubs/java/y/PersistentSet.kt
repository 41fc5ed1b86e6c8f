/*
 * Stands in for kotlinx.collections.immutable.PersistentSet (not served): a read-only set whose
 * changes return a new set.
 */
package y

interface PersistentSet<E> : Set<E> {
    fun add(element: E): PersistentSet<E>
    fun remove(element: E): PersistentSet<E>
}
