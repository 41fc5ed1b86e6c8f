/*
 * Editable CreationExtras that starts with another instance's entries and supports typed reads and
 * writes by key.
 */
package viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }

    fun <T> getExtra(key: Key<T>): T? {
        return extras[key] as? T
    }

    fun <T> putExtra(key: Key<T>, value: T?) {
        extras[key] = value
    }
}
