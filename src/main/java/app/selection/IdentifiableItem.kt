package app.selection

import app.util2.ItemDetailsLookup

/**
 * A view holder whose item can be selected: it tells the selection lookup the key and position of
 * the item it shows.
 */
interface IdentifiableItem<K> {
    fun idProvider(): ItemDetailsLookup.IdProvider<K>
}
