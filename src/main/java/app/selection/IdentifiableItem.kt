package app.selection

import app.util2.ItemDetailsLookup

/**
 * A view holder that selection can track: it hands out the key and position of its bound item.
 */
interface IdentifiableItem<T> {
    fun idProvider(): ItemDetailsLookup.IdProvider<T>
}
