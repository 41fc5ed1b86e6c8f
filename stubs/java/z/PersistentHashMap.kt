/*
 * Stands in for kotlinx.collections.immutable's PersistentHashMap (not served), with the members
 * app.collections.PersistentOrderedSet calls: a map that is never changed in place; put and the
 * node's remove return new instances (copy on write instead of a hash trie).
 */
package z

class PersistentHashMap<K, V>(val node: Node<K, V>, override val size: Int) : AbstractMap<K, V>() {

    override val entries: Set<Map.Entry<K, V>> get() = node.entries.entries

    override fun containsKey(key: K): Boolean = node.entries.containsKey(key)

    override fun get(key: K): V? = node.entries[key]

    /** A new map with [key] (an element of this map's key type) mapped to [value]. */
    @Suppress("UNCHECKED_CAST")
    fun put(key: Any?, value: V): PersistentHashMap<K, V> {
        val copy = LinkedHashMap(node.entries)
        copy[key as K] = value
        return PersistentHashMap(Node(copy), copy.size)
    }

    class Node<K, V>(val entries: Map<K, V>) {
        /** This node when [key] is absent, null when nothing would be left, else a new node without it. */
        fun remove(keyHash: Int, shift: Int, key: K): Node<K, V>? {
            if (!entries.containsKey(key)) return this
            if (entries.size == 1) return null
            return Node(LinkedHashMap(entries).apply { remove(key) })
        }
    }

    companion object {
        @JvmField
        val EMPTY = PersistentHashMap<Any?, Any?>(Node(emptyMap()), 0)
    }
}
