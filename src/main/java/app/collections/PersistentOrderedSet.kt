package app.collections

import i0.ChallengeHistoryMapper
import y.PersistentSet
import z.PersistentHashMap

/**
 * A set similar to `LinkedHashSet` that keeps insertion order, but returns a new set from
 * mutation operations instead of changing itself.
 *
 * Every element is mapped to its [Links] (the previous and the next element), while [first] and [last]
 * point to the ends of that chain.
 *
 * @param S The type of the elements contained in the set.
 */
class PersistentOrderedSet<S : Any?> internal constructor(
    internal val first: Any?,
    internal val last: Any?,
    internal val hashMap: PersistentHashMap<S, Links>
) : AbstractSet<S>(), PersistentSet<S> {

    /**
     * Each element has exactly one map entry, so the map size is the set size.
     */
    override val size: Int
        get() = hashMap.size

    override fun contains(element: S): Boolean {
        return hashMap.containsKey(element)
    }

    /**
     * Returns a new set with the specified [element] appended at the end of the set.
     *
     * When the returned set is iterated, the specified [element] is the last in iteration.
     *
     * Note that for the element that is already present in the set
     * this operation **does not move** the element to the end of the set.
     * When the returned set is iterated, iteration order of the existing element **does not change**.
     *
     * This operation does not modify this immutable set and this set remains unchanged.
     *
     * @return a new modified set of the same type.
     */
    override fun add(element: S): PersistentOrderedSet<S> {
        // An element already present keeps its place, and this same instance is returned
        // unchanged.
        if (hashMap.containsKey(element)) return this
        return if (isEmpty()) {
            // The only element is both first and last.
            PersistentOrderedSet(element, element, hashMap.put(element, Links()))
        } else {
            // Modify last element
            @Suppress("UNCHECKED_CAST")
            val oldLast = hashMap[last as S]!!
            // The old last element's next now points at the new element. The new element's
            // previous is the old last, and its next is the ChallengeHistoryMapper marker. For [a,
            // b], adding c gives b -> (a, c) and c -> (b, marker).
            val newHashMap = hashMap
                .put(last, Links(oldLast.previous, element)) // modify last element
                .put(element, Links(last, ChallengeHistoryMapper))
            PersistentOrderedSet(first, element, newHashMap)
        }
    }

    /**
     * Returns a new set with the specified [element] removed.
     *
     * This operation does not modify this immutable set and this set remains unchanged.
     *
     * @return a new modified set of the same type.
     */
    override fun remove(element: S): PersistentOrderedSet<S> {
        // An absent element returns the same set.
        val oldLinks = hashMap[element] ?: return this

        // remove the element from the underlying trie
        val oldNode = hashMap.node
        // Removes from the root node at depth 0. The new map's size is then taken as size - 1.
        val newNode = oldNode.remove(element.hashCode(), 0, element)
        @Suppress("UNCHECKED_CAST")
        val deletedHashMap = when {
            // An unchanged node means nothing was removed. An empty result falls back to the
            // shared EMPTY map.
            oldNode === newNode -> hashMap
            newNode == null -> PersistentHashMap.EMPTY as PersistentHashMap<S, Links>
            else -> PersistentHashMap(newNode, hashMap.size - 1)
        }

        val newFirst: Any?
        val newLast: Any?
        var newHashMap: PersistentHashMap<S, Links>

        // update previous element if present
        if (oldLinks.previous !== ChallengeHistoryMapper) {
            // The removed element's previous neighbour now points forward to the removed element's
            // next.
            @Suppress("UNCHECKED_CAST")
            val oldPrevious = deletedHashMap[oldLinks.previous as S]!!
            newHashMap = deletedHashMap.put(
                oldLinks.previous, // update previous element
                Links(
                    oldPrevious.previous,
                    oldLinks.next
                )
            )
        } else {
            newHashMap = deletedHashMap
        }

        // update next element if present
        if (oldLinks.next !== ChallengeHistoryMapper) {
            // Reads from newHashMap, not deletedHashMap, so the update to the previous neighbour
            // is kept. The next neighbour's previous becomes the removed element's previous.
            // Removing b from [a, b, c] gives a -> (.., c) and c -> (a, ..), with first and last
            // unchanged.
            @Suppress("UNCHECKED_CAST")
            val oldNext = newHashMap[oldLinks.next as S]!!
            newHashMap = newHashMap.put(
                oldLinks.next, // update next element
                Links(
                    oldLinks.previous,
                    oldNext.next
                )
            )
        }

        // update "first" cursor
        newFirst = if (oldLinks.previous === ChallengeHistoryMapper) {
            // Removing the first element makes its next the new first. For a lone element that is
            // the marker, as in EMPTY.
            oldLinks.next // this is first
        } else {
            first // keep old
        }

        // update "last" cursor
        newLast = if (oldLinks.next === ChallengeHistoryMapper) {
            // Removing the last element makes its previous the new last.
            oldLinks.previous // this is last
        } else {
            last // keep old
        }

        return PersistentOrderedSet(newFirst, newLast, newHashMap)
    }

    /**
     * Returns an iterator over the elements of this object.
     */
    override fun iterator(): Iterator<S> = PersistentOrderedSetIterator(hashMap, first)

    /**
     * Both ends hold the marker, and one instance serves every element type through the unchecked
     * cast.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val EMPTY = PersistentOrderedSet<Nothing>(
            first = ChallengeHistoryMapper,
            last = ChallengeHistoryMapper,
            hashMap = PersistentHashMap.EMPTY as PersistentHashMap<Nothing, Links>
        )
    }
}
