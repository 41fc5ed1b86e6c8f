package app.paging2

import androidx.room.InvalidationTracker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Observer of the tables a source query reads. When any one of them changes,
 * it calls [onInvalidated].
 */
internal class TableInvalidationObserver(
    tables: Array<String>,
    private val onInvalidated: () -> Unit
) : InvalidationTracker.Observer(tables) {

    val invalidated = AtomicBoolean(false)

    /**
     * The changed-table set is ignored; any change to an observed table triggers the callback.
     */
    override fun onInvalidated(tables: Set<String>) {
        onInvalidated.invoke()
    }
}
