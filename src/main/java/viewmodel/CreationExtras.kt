package viewmodel

/**
 * The extras base that [MutableCreationExtras] builds on: a map of keyed entries, as in the lifecycle
 * library's CreationExtras, whose entry map and constructor the library keeps internal.
 */
abstract class CreationExtras {
    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    interface Key<T>

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = extras[key] as T?

    object Empty : CreationExtras()
}
