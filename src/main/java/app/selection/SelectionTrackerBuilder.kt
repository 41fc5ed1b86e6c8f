/*
 * Builds a DefaultSelectionTracker for a RecyclerView and wires its input paths. build takes the
 * keys, storage and predicate from a SelectionTracker.Builder and connects adapter changes to the
 * tracker. It routes touch and pointer gestures through GestureRouter and EventRouter into
 * TouchInputHandler, MouseInputHandler and GestureSelectionHelper. Every stateful piece is
 * registered with one ResetManager so that a reset reaches them together. Keys come from
 * RecyclerViewKeyProvider, which caches keys only for IdentifiableItem holders.
 */
package app.selection

import android.view.GestureDetector
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.util2.*
import app.selection.IdentifiableItem as Selectable
import kotlin.reflect.KClass

class SelectionTrackerBuilder<T: Any>(val selectionId: String, val keyClass: KClass<T>) {
    /**
     * True: taps add further items to the selection a long press starts (the lists delete what is selected).
     */
    val allowMultiple = true

    @Suppress("UNCHECKED_CAST")
    fun build(recyclerView: RecyclerView): DefaultSelectionTracker<T> {
        // keyClass picks the storage: only Long and String keys are accepted, and any other class
        // throws IllegalArgumentException before anything is wired.
        val builder = SelectionTracker.Builder(selectionId, recyclerView, RecyclerViewKeyProvider(recyclerView),
            DetailsLookup<T>(recyclerView),
            when(keyClass) {
                Long::class -> StorageStrategy.LongStorage()
                String::class -> StorageStrategy.StringStorage()
                else -> throw IllegalArgumentException()
            } as StorageStrategy<T>
        )

        // allowMultiple is the constant true, so every tracker built here gets
        // MultiSelectPredicate.
        builder.predicate = when(allowMultiple) {
            true -> MultiSelectPredicate()
            false -> SingleSelectPredicate()
        }

        val keyProvider = builder.keyProvider
        val tracker = DefaultSelectionTracker(builder.selectionId, keyProvider, builder.predicate, builder.storage)
        val host = builder.recyclerView

        AdapterBridge(RecyclerViewPoster(host), keyProvider, tracker, builder.adapter)
        builder.adapter.registerAdapterDataObserver(tracker.adapterObserver)

        // A single AutoScroller is shared by gesture selection and band selection.
        val scroller = AutoScroller(AutoScroller.RecyclerViewHost(host))
        val gestureRouter = GestureRouter<GestureDetector.OnGestureListener>()
        val detector = GestureDetector(builder.context, gestureRouter)
        val gestureHelper = GestureSelectionHelper(tracker, builder.predicate,
            GestureSelectionHelper.RecyclerViewDelegate(host), scroller, builder.monitor)

        val eventRouter = EventRouter()
        val detectorWrapper = GestureDetectorWrapper(detector)
        val interceptRouter = EventRouter()
        val interceptor = TouchInterceptor()
        val interceptFilter = InterceptFilter(interceptor)
        // Key 1 of interceptRouter goes to the filter wrapping the interceptor, which the touch
        // handler's second Runnable disallows.
        interceptRouter.register(1, interceptFilter)

        // RecyclerView offers each event to item touch listeners in the order they were added:
        // eventRouter, then the gesture detector, then interceptRouter.
        host.addOnItemTouchListener(eventRouter)
        host.addOnItemTouchListener(detectorWrapper)
        host.addOnItemTouchListener(interceptRouter)

        // ResetManager learns of selection changes from the tracker and of touches through key 0
        // of eventRouter; each handler added below, plus any band helper, is reset together.
        val resetManager = ResetManager<T>()
        tracker.addObserver(resetManager.selectionObserver)
        eventRouter.register(0, resetManager.touchListener)
        resetManager.apply {
            addResetHandler(tracker)
            addResetHandler(builder.monitor.resetter)
            addResetHandler(gestureHelper)
            addResetHandler(detectorWrapper)
            addResetHandler(eventRouter)
            addResetHandler(interceptRouter)
            addResetHandler(interceptor)
            addResetHandler(interceptFilter)
        }

        // Absent listeners are replaced with no-op ones so the handlers built below always receive
        // non-null listeners.
        builder.activatedListener = builder.activatedListener ?: NoOpItemActivatedListener()
        builder.dragListener = builder.dragListener ?: NoOpDragInitiatedListener()
        builder.contextClickListener = builder.contextClickListener ?: NoOpContextClickListener()

        val focusDelegate = builder.focusDelegate
        // The Runnables let the touch handler start gesture selection and make the interceptor
        // disallow.
        val touchHandler = TouchInputHandler(
            tracker, builder.keyProvider, builder.detailsLookup,
            builder.predicate, Runnable { gestureHelper.start() }, builder.activatedListener, builder.dragListener,
            focusDelegate, BuilderCallback(builder), Runnable { interceptor.disallow() })

        // Touch tool types also feed the gesture selection helper
        for (toolType in builder.touchToolTypes) {
            gestureRouter.handlers.register(toolType, touchHandler)
            eventRouter.register(toolType, gestureHelper)
        }

        val mouseHandler = MouseInputHandler(
            tracker, builder.keyProvider, builder.detailsLookup,
            builder.contextClickListener, builder.dragListener, focusDelegate)
        // Pointer tool types reach only the mouse handler, not the gesture selection helper.
        for (toolType in builder.pointerToolTypes) {
            gestureRouter.handlers.register(toolType, mouseHandler)
        }

        // Band selection is built only when the key provider's scope is 0 and the predicate can
        // select several items; otherwise the activation handler receives null.
        val bandHelper = if (keyProvider.scope == 0 && builder.predicate.canSelectMultiple()) {
            val bandHost = BandHost(host, builder.bandOverlay, builder.keyProvider, builder.predicate)
            BandSelectionHelper(
                bandHost,
                scroller,
                builder.keyProvider,
                tracker,
                builder.bandPredicate,
                focusDelegate,
                builder.monitor
            ).also { resetManager.addResetHandler(it) }
        } else null

        eventRouter.register(3, ActivationHandler(builder.detailsLookup, builder.activatedListener, bandHelper))

        return tracker
    }

    /**
     * Keeps two maps, position to key and key to position, for rows whose holder implements
     * IdentifiableItem.
     */
    @Suppress("UNCHECKED_CAST")
    inner class RecyclerViewKeyProvider(private val recyclerView: RecyclerView) : ItemKeyProvider<T>(), RecyclerView.OnChildAttachStateChangeListener {
        private val positionToKey = mutableMapOf<Int, T>()
        private val keyToPosition = mutableMapOf<T, Int>()

        init {
            recyclerView.addOnChildAttachStateChangeListener(this)
        }

        private fun storeKey(view: View) {
            recyclerView.findContainingItemView(view)?.let(recyclerView::getChildViewHolder)?.let {
                // Holders that are not IdentifiableItem, have no adapter position or give a null
                // key are left out of both maps.
                if (it !is Selectable<*>) return
                val position = it.absoluteAdapterPosition
                val key = it.idProvider().id() as? T
                if (position != RecyclerView.NO_POSITION && key != null) {
                    positionToKey[position] = key
                    keyToPosition[key] = position
                }
            }
        }

        /**
         * Any attach clears both maps and rebuilds them from the children attached now, so
         * positions from before a reorder are dropped.
         */
        override fun onChildViewAttachedToWindow(view: View) {
            positionToKey.clear()
            keyToPosition.clear()
            recyclerView.children.forEach {
                storeKey(it)
            }
        }

        /**
         * A detaching row is stored rather than removed, so its key still resolves until the next
         * attach clears the maps.
         */
        override fun onChildViewDetachedFromWindow(view: View) {
            storeKey(view)
        }

        override fun getKey(position: Int): T? = positionToKey[position]

        override fun getPosition(key: T): Int = keyToPosition[key] ?: RecyclerView.NO_POSITION
    }
}
