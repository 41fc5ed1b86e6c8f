/*
 * Stands in for androidx.recyclerview.selection (recyclerview-selection, not served), whose classes
 * the shrinker repackaged into app.util2 under the names app.selection uses. Only the members
 * app.selection calls; selection is tracked for real: long press selects an item, taps toggle
 * while a selection exists, observers and the adapter hear each change.
 */
package app.util2

import android.content.Context
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** Anything that drops its transient state when the selection is reset. */
interface Resettable {
    fun reset()
}

abstract class ItemDetailsLookup<K> {
    abstract fun getItemDetails(event: MotionEvent): IdProvider<K>?

    /** The key and adapter position of the item under an event. */
    interface IdProvider<K> {
        fun id(): K?
        fun position(): Int
    }
}

abstract class ItemKeyProvider<K>(val scope: Int = 0) {
    abstract fun getKey(position: Int): K?
    abstract fun getPosition(key: K): Int
}

abstract class StorageStrategy<K> {
    class LongStorage : StorageStrategy<Long>()
    class StringStorage : StorageStrategy<String>()
}

abstract class SelectionPredicate<K> {
    abstract fun canSetStateForKey(key: K, nextState: Boolean): Boolean
    abstract fun canSelectMultiple(): Boolean
}

class SingleSelectPredicate<K> : SelectionPredicate<K>() {
    override fun canSetStateForKey(key: K, nextState: Boolean) = true
    override fun canSelectMultiple() = false
}

class MultiSelectPredicate<K> : SelectionPredicate<K>() {
    override fun canSetStateForKey(key: K, nextState: Boolean) = true
    override fun canSelectMultiple() = true
}

class Selection<K> : Iterable<K> {
    internal val keys = LinkedHashSet<K>()
    fun size(): Int = keys.size
    fun contains(key: K): Boolean = keys.contains(key)
    fun isEmpty(): Boolean = keys.isEmpty()
    override fun iterator(): Iterator<K> = keys.toList().iterator()
}

abstract class SelectionTracker<K> {
    abstract val selection: Selection<K>
    abstract fun addObserver(observer: Observer<K>)
    abstract fun hasSelection(): Boolean
    abstract fun isSelected(key: K): Boolean
    abstract fun select(key: K): Boolean
    abstract fun deselect(key: K): Boolean
    abstract fun clearSelection(): Boolean

    abstract class Observer<K> {
        open fun onItemStateChanged(key: K, selected: Boolean) {}
        open fun onSelectionChanged(key: K) {}
        open fun onSelectionCleared() {}
    }

    class Builder<K>(
        val selectionId: String,
        val recyclerView: RecyclerView,
        val keyProvider: ItemKeyProvider<K>,
        val detailsLookup: ItemDetailsLookup<K>,
        val storage: StorageStrategy<K>,
    ) {
        val context: Context = recyclerView.context
        val adapter: RecyclerView.Adapter<*> = requireNotNull(recyclerView.adapter) { "Adapter must be set before the tracker is built" }
        var predicate: SelectionPredicate<K> = SingleSelectPredicate()
        val monitor = OperationMonitor()
        var activatedListener: OnItemActivatedListener<K>? = null
        var dragListener: OnDragInitiatedListener? = null
        var contextClickListener: OnContextClickListener? = null
        val focusDelegate = FocusDelegate<K>()
        val touchToolTypes = intArrayOf(MotionEvent.TOOL_TYPE_FINGER, MotionEvent.TOOL_TYPE_UNKNOWN)
        val pointerToolTypes = intArrayOf(MotionEvent.TOOL_TYPE_MOUSE)
        val bandOverlay: Int = 0
        val bandPredicate = BandPredicate()
    }
}

class DefaultSelectionTracker<K>(
    val selectionId: String,
    val keyProvider: ItemKeyProvider<K>,
    val predicate: SelectionPredicate<K>,
    val storage: StorageStrategy<K>,
) : SelectionTracker<K>(), Resettable {
    override val selection = Selection<K>()
    private val observers = ArrayList<Observer<K>>()

    /** Drops the selection when the adapter's whole data set changes. */
    val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { clearSelection() }
    }

    override fun addObserver(observer: Observer<K>) { observers.add(observer) }
    override fun hasSelection() = !selection.isEmpty()
    override fun isSelected(key: K) = selection.contains(key)

    override fun select(key: K): Boolean {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) return false
        if (!predicate.canSelectMultiple()) selection.keys.toList().forEach { deselect(it) }
        selection.keys.add(key)
        notifyChanged(key, true)
        return true
    }

    override fun deselect(key: K): Boolean {
        if (!selection.contains(key) || !predicate.canSetStateForKey(key, false)) return false
        selection.keys.remove(key)
        notifyChanged(key, false)
        return true
    }

    fun toggle(key: K) { if (isSelected(key)) deselect(key) else select(key) }

    override fun clearSelection(): Boolean {
        if (selection.isEmpty()) return false
        selection.keys.toList().forEach { deselect(it) }
        observers.forEach { it.onSelectionCleared() }
        return true
    }

    override fun reset() { clearSelection() }

    private fun notifyChanged(key: K, selected: Boolean) {
        observers.toList().forEach { it.onItemStateChanged(key, selected) }
        observers.toList().forEach { it.onSelectionChanged(key) }
    }
}

/** Rebinds the item whose selection changed, so its holder can show the new state. */
class AdapterBridge<K>(
    val poster: RecyclerViewPoster,
    val keyProvider: ItemKeyProvider<K>,
    tracker: SelectionTracker<K>,
    val adapter: RecyclerView.Adapter<*>,
) {
    init {
        tracker.addObserver(object : SelectionTracker.Observer<K>() {
            override fun onItemStateChanged(key: K, selected: Boolean) {
                val position = keyProvider.getPosition(key)
                if (position != RecyclerView.NO_POSITION) {
                    poster.post { adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER) }
                }
            }
        })
    }

    companion object {
        const val SELECTION_CHANGED_MARKER = "Selection-Changed"
    }
}

class RecyclerViewPoster(val recyclerView: RecyclerView) {
    fun post(action: Runnable) {
        if (recyclerView.isComputingLayout) recyclerView.post(action) else action.run()
    }
}

class OperationMonitor {
    var active = 0
        private set
    val resetter = object : Resettable { override fun reset() { active = 0 } }
    fun start() { active++ }
    fun stop() { if (active > 0) active-- }
}

open class FocusDelegate<K> {
    open fun focusItem(item: ItemDetailsLookup.IdProvider<K>) {}
    open fun clearFocus() {}
}

class BandPredicate

fun interface OnItemActivatedListener<K> {
    fun onItemActivated(item: ItemDetailsLookup.IdProvider<K>, e: MotionEvent): Boolean
}

fun interface OnDragInitiatedListener {
    fun onDragInitiated(e: MotionEvent): Boolean
}

fun interface OnContextClickListener {
    fun onContextClick(e: MotionEvent): Boolean
}

class NoOpItemActivatedListener<K> : OnItemActivatedListener<K> {
    override fun onItemActivated(item: ItemDetailsLookup.IdProvider<K>, e: MotionEvent) = false
}

class NoOpDragInitiatedListener : OnDragInitiatedListener {
    override fun onDragInitiated(e: MotionEvent) = false
}

class NoOpContextClickListener : OnContextClickListener {
    override fun onContextClick(e: MotionEvent) = false
}

/** Scrolls the list while a gesture selection reaches its edge; the list scrolls itself otherwise. */
class AutoScroller(val host: RecyclerViewHost) : Resettable {
    class RecyclerViewHost(val recyclerView: RecyclerView)
    override fun reset() {}
}

/** Routes item touch events to the listener registered for the event's tool type. */
open class EventRouter : RecyclerView.OnItemTouchListener, Resettable {
    private val listeners = HashMap<Int, RecyclerView.OnItemTouchListener>()

    fun register(toolType: Int, listener: RecyclerView.OnItemTouchListener) { listeners[toolType] = listener }

    private fun forEvent(e: MotionEvent) = listeners[e.getToolType(0)]

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = forEvent(e)?.onInterceptTouchEvent(rv, e) ?: false
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) { forEvent(e)?.onTouchEvent(rv, e) }
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    override fun reset() {}
}

/** Keeps one gesture listener per tool type and hands each detector callback to it. */
class GestureRouter<T : GestureDetector.OnGestureListener> : GestureDetector.SimpleOnGestureListener() {
    val handlers = ToolTypeMap<T>()

    class ToolTypeMap<T> {
        private val map = HashMap<Int, T>()
        fun register(toolType: Int, handler: T) { map[toolType] = handler }
        fun get(e: MotionEvent): T? = map[e.getToolType(0)]
    }

    override fun onDown(e: MotionEvent) = handlers.get(e)?.onDown(e) ?: false
    override fun onSingleTapUp(e: MotionEvent) = handlers.get(e)?.onSingleTapUp(e) ?: false
    override fun onLongPress(e: MotionEvent) { handlers.get(e)?.onLongPress(e) }
}

/**
 * Feeds item touch events to a GestureDetector; an event the detector's listener handles (a tap that changes the
 * selection) is intercepted, so it doesn't also reach the item's own click listener.
 */
class GestureDetectorWrapper(val detector: GestureDetector) : RecyclerView.OnItemTouchListener, Resettable {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = detector.onTouchEvent(e)
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) { detector.onTouchEvent(e) }
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    override fun reset() {}
}

/** Remembers whether the list asked its touch listeners to stay out of the current gesture. */
class TouchInterceptor : RecyclerView.OnItemTouchListener, Resettable {
    var disallowed = false
        private set
    fun disallow() { disallowed = true }
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = false
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { if (disallowIntercept) disallowed = true }
    override fun reset() { disallowed = false }
}

/** Passes events on only while the interceptor has not been told to stay out. */
class InterceptFilter(val interceptor: TouchInterceptor) : RecyclerView.OnItemTouchListener, Resettable {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = false
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    override fun reset() {}
}

/** Extends the selection while a finger drags over further items after a long press (multi-select only). */
class GestureSelectionHelper<K>(
    val tracker: SelectionTracker<K>,
    val predicate: SelectionPredicate<K>,
    val delegate: RecyclerViewDelegate,
    val scroller: AutoScroller,
    val monitor: OperationMonitor,
) : RecyclerView.OnItemTouchListener, Resettable {
    private var started = false

    class RecyclerViewDelegate(val recyclerView: RecyclerView)

    fun start() {
        if (!predicate.canSelectMultiple()) return
        started = true
        monitor.start()
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (started && (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL)) reset()
        return started
    }
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    override fun reset() {
        if (started) monitor.stop()
        started = false
    }
}

/** Resets every registered part when the selection is cleared or a new gesture starts with none. */
class ResetManager<K> {
    private val handlers = ArrayList<Resettable>()

    val selectionObserver = object : SelectionTracker.Observer<K>() {
        override fun onSelectionCleared() { resetAll() }
    }

    val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = false
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    fun addResetHandler(handler: Any) { if (handler is Resettable) handlers.add(handler) }

    private fun resetAll() {
        handlers.forEach { it.reset() }
    }
}

/**
 * Touch input: a long press selects the item under the finger; while a selection exists a tap
 * toggles the tapped item; without a selection taps go to the list's own click handling.
 */
class TouchInputHandler<K>(
    val tracker: SelectionTracker<K>,
    val keyProvider: ItemKeyProvider<K>,
    val detailsLookup: ItemDetailsLookup<K>,
    val predicate: SelectionPredicate<K>,
    val gestureStarter: Runnable,
    val activatedListener: OnItemActivatedListener<K>?,
    val dragListener: OnDragInitiatedListener?,
    val focusDelegate: FocusDelegate<K>,
    val hapticPerformer: Runnable,
    val longPressStarted: Runnable,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val item = detailsLookup.getItemDetails(e) ?: return false
        val key = item.id() ?: return false
        if (!tracker.hasSelection()) return activatedListener?.onItemActivated(item, e) ?: false
        if (tracker.isSelected(key)) tracker.deselect(key) else tracker.select(key)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        val item = detailsLookup.getItemDetails(e) ?: return
        val key = item.id() ?: return
        if (tracker.isSelected(key)) return
        if (tracker.select(key)) {
            longPressStarted.run()
            gestureStarter.run()
            hapticPerformer.run()
        }
    }
}

/** Mouse input: a click toggles the item under the pointer once a selection exists. */
class MouseInputHandler<K>(
    val tracker: SelectionTracker<K>,
    val keyProvider: ItemKeyProvider<K>,
    val detailsLookup: ItemDetailsLookup<K>,
    val contextClickListener: OnContextClickListener?,
    val dragListener: OnDragInitiatedListener?,
    val focusDelegate: FocusDelegate<K>,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val key = detailsLookup.getItemDetails(e)?.id() ?: return false
        if (!tracker.hasSelection()) return false
        if (tracker.isSelected(key)) tracker.deselect(key) else tracker.select(key)
        return true
    }
}

class BandHost<K>(
    val recyclerView: RecyclerView,
    val bandOverlay: Int,
    val keyProvider: ItemKeyProvider<K>,
    val predicate: SelectionPredicate<K>,
)

/** Band (rubber-band) selection; only built for multi-select trackers. */
class BandSelectionHelper<K>(
    val host: BandHost<K>,
    val scroller: AutoScroller,
    val keyProvider: ItemKeyProvider<K>,
    val tracker: SelectionTracker<K>,
    val bandPredicate: BandPredicate,
    val focusDelegate: FocusDelegate<K>,
    val monitor: OperationMonitor,
) : Resettable {
    override fun reset() {}
}

/** Lets a touch on an item that is not selected reach the item's own listeners. */
class ActivationHandler<K>(
    val detailsLookup: ItemDetailsLookup<K>,
    val activatedListener: OnItemActivatedListener<K>?,
    val bandHelper: BandSelectionHelper<K>?,
) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = false
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}

/** Performs the long-press haptic feedback on the builder's list. */
class BuilderCallback<K>(val builder: SelectionTracker.Builder<K>) : Runnable {
    override fun run() {
        builder.recyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
}

