/*
 * Implements two roles in one class, picked by the constructor, and each role reads the same four
 * untyped fields differently. Built with no arguments, it is a map from values, compared by
 * reference, to ScopeSet instances. An order array keeps slot indexes sorted by identity hash so
 * that find can binary-search, and add, remove, removeScope and clear keep that array, the values
 * and the sets in step. Built with a context and an executor, it is a messenger client: enqueue
 * passes requests to the current IpcConnection and nextId counts up from 1.
 */
package app.ads

import android.content.Context
import android.util.Log

import collection.ScopeSet

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import tasks.ResultTask

import com.google.android.gms.common.util.concurrent.NamedThreadFactory as NamingThreadFactory

/**
 * Serves two uses that share the same fields: an identity-keyed map from values to
 * scope sets (no-argument constructor) and a client that queues requests on a
 * messenger connection (context and executor constructor).
 */
@Suppress("UNCHECKED_CAST")
class MessengerIpcClient {

    /**
     * Map: the number of live entries, which is the used prefix of the order array. Client: the
     * next id that nextId hands out.
     */
    @JvmField
    var count: Int = 0
    /**
     * Map: an IntArray of slot indexes; the first count are sorted by the identity hash of their
     * values and the rest name free slots. Client: the application context.
     */
    @JvmField
    var orderOrContext: Any? = null
    /**
     * Map: the value in each slot, null when the slot is free. Client: the executor.
     */
    @JvmField
    var valuesOrExecutor: Any? = null
    /**
     * Map: the ScopeSet for each slot, kept after an entry is removed so add can reuse it. Client:
     * the current IpcConnection.
     */
    @JvmField
    var setsOrConnection: Any? = null

    fun add(value: Any, scope: Any) {
        var index: Int
        val scopeSet: ScopeSet<Any>
        if (count > 0) {
            index = find(value)
            if (index >= 0) {
                scopeSetAt(index).add(scope)
                return
            }
        } else {
            index = -1
        }
        // For a missing value find returns -(i + 1), so i is the sorted position; an empty map
        // uses -1, which gives position 0.
        val insertIndex = -(index + 1)
        val size = count
        val order = orderOrContext as IntArray
        // A free slot is available: order[size] names it, and the entries from insertIndex onward
        // shift right one place to open the position.
        if (size < order.size) {
            val valueIndex = order[size]
            (valuesOrExecutor as Array<Any?>)[valueIndex] = value
            val sets = setsOrConnection as Array<ScopeSet<Any>?>
            var existing = sets[valueIndex]
            if (existing == null) {
                existing = ScopeSet()
                sets[valueIndex] = existing
            }
            scopeSet = existing
            if (insertIndex < count) {
                order.copyInto(order, insertIndex + 1, insertIndex, count)
            }
            order[insertIndex] = valueIndex
            count++
        } else {
            val newSize = order.size * 2
            val sets = (setsOrConnection as Array<ScopeSet<Any>?>).copyOf(newSize)
            setsOrConnection = sets
            scopeSet = ScopeSet()
            sets[size] = scopeSet
            val values = (valuesOrExecutor as Array<Any?>).copyOf(newSize)
            valuesOrExecutor = values
            values[size] = value
            val newOrder = IntArray(newSize)
            for (i in count + 1 until newSize) {
                newOrder[i] = i
            }
            if (insertIndex < count) {
                order.copyInto(newOrder, insertIndex + 1, insertIndex, count)
            }
            newOrder[insertIndex] = size
            if (insertIndex > 0) {
                order.copyInto(newOrder, 0, 0, insertIndex)
            }
            orderOrContext = newOrder
            count++
        }
        scopeSet.add(scope)
    }

    /**
     * Binary-searches the order array by System.identityHashCode and returns the sorted position
     * of the exact reference, or -(insertion point + 1) when it is absent. Values with equal
     * hashes sit next to each other in no set order, so a hash match scans that run to the left,
     * then to the right. For example, with hashes 3, 7 and 9, a search for hash 8 ends with low at
     * 2 and returns -3.
     */
    fun find(value: Any?): Int {
        val hash = System.identityHashCode(value)
        var high = count - 1
        var low = 0
        val values = valuesOrExecutor as Array<Any?>
        val order = orderOrContext as IntArray
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = values[order[mid]]!!
            val midHash = System.identityHashCode(midValue)
            if (midHash < hash) {
                low = mid + 1
                continue
            }
            if (midHash > hash) {
                high = mid - 1
                continue
            }
            if (value === midValue) {
                return mid
            }
            // Same identity hash: look for the exact value among its neighbours
            var before = mid - 1
            while (-1 < before) {
                val other = values[order[before]]!!
                if (other === value) {
                    return before
                }
                if (System.identityHashCode(other) != hash) {
                    break
                }
                before--
            }
            for (after in mid + 1 until count) {
                val other = values[order[after]]!!
                if (other === value) {
                    return after
                }
                if (System.identityHashCode(other) != hash) {
                    return -(after + 1)
                }
            }
            return -(count + 1)
        }
        return -(low + 1)
    }

    /**
     * Returns what ScopeSet.remove reported, or false when the value is absent. If the set ends up
     * empty, the entry is dropped: later positions shift left, the freed slot index goes to
     * order[count - 1] just past the live range, and the value is nulled while the empty set stays
     * for add to reuse.
     */
    fun remove(value: Any, scope: Any): Boolean {
        val index = find(value)
        if (index >= 0) {
            val order = orderOrContext as IntArray
            val valueIndex = order[index]
            val scopeSet = (setsOrConnection as Array<ScopeSet<Any>?>)[valueIndex] ?: return false
            val removed = scopeSet.remove(scope)
            if (scopeSet.size == 0) {
                val startIndex = index + 1
                val size = count
                if (startIndex < size) {
                    order.copyInto(order, index, startIndex, size)
                }
                val newSize = count - 1
                order[newSize] = valueIndex
                (valuesOrExecutor as Array<Any?>)[valueIndex] = null
                count = newSize
            }
            return removed
        }
        return false
    }

    /**
     * Removes scope from every entry and compacts the map in one pass. Entries that still have
     * scopes swap forward to position kept, which preserves their order, and emptied slots move
     * behind them. For example, with entries 0 to 2 where only entry 1 empties, entry 2 swaps into
     * position 1 and count becomes 2.
     */
    fun removeScope(scope: Any) {
        val size = count
        var kept = 0
        for (i in 0 until size) {
            val valueIndex = (orderOrContext as IntArray)[i]
            val scopeSet = (setsOrConnection as Array<ScopeSet<Any>?>)[valueIndex]!!
            scopeSet.remove(scope)
            if (scopeSet.size > 0) {
                if (kept != i) {
                    val order = orderOrContext as IntArray
                    val swapped = order[kept]
                    order[kept] = valueIndex
                    order[i] = swapped
                }
                kept++
            }
        }
        for (i in kept until count) {
            (valuesOrExecutor as Array<Any?>)[(orderOrContext as IntArray)[i]] = null
        }
        count = kept
    }

    /**
     * Synchronized with nextId. If trySend refuses the request, a new IpcConnection replaces the
     * current one and takes the request, and the result of that second try is not checked. The
     * caller gets the request's completion task.
     */
    @Synchronized
    fun enqueue(pendingOperation: PendingRequest): ResultTask {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            val tag = "MessengerIpcClient"
            val valueOf = pendingOperation.toString()
            Log.d(tag, StringBuilder(valueOf.length + 9).apply { append("Queueing ") }.append(valueOf).toString())
        }
        if (!(setsOrConnection as IpcConnection).trySend(pendingOperation)) {
            val connection = IpcConnection(this)
            setsOrConnection = connection
            connection.trySend(pendingOperation)
        }
        return pendingOperation.completion.task
    }

    constructor() {
        val order = IntArray(50)
        for (i in 0 until 50) {
            order[i] = i
        }
        orderOrContext = order
        valuesOrExecutor = arrayOfNulls<Any>(50)
        setsOrConnection = arrayOfNulls<ScopeSet<Any>>(50)
    }

    constructor(context: Context, executor: ScheduledExecutorService) {
        this.setsOrConnection = IpcConnection(this)
        this.count = 1
        this.valuesOrExecutor = executor
        this.orderOrContext = context.applicationContext
    }

    fun clear() {
        val sets = setsOrConnection as Array<ScopeSet<Any>?>
        for (i in sets.indices) {
            sets[i]?.clear()
            (orderOrContext as IntArray)[i] = i
            (valuesOrExecutor as Array<Any?>)[i] = null
        }
        count = 0
    }

    fun contains(element: Any): Boolean {
        return find(element) >= 0
    }

    fun scopeSetAt(index: Int): ScopeSet<Any> {
        return (setsOrConnection as Array<ScopeSet<Any>?>)[(orderOrContext as IntArray)[index]]!!
    }

    @Synchronized
    fun nextId(): Int {
        return count++
    }

    companion object {
        @JvmField
        var instance: MessengerIpcClient? = null

        /**
         * Builds the shared client only on the first call, using a single-thread scheduled pool
         * with named threads that is wrapped so callers cannot reconfigure it. Later calls ignore
         * the context they pass.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MessengerIpcClient {
            if (instance == null) {
                instance = MessengerIpcClient(
                    context,
                    Executors.unconfigurableScheduledExecutorService(
                        Executors.newScheduledThreadPool(1, NamingThreadFactory("MessengerIpcClient"))
                    )
                )
            }
            return instance!!
        }
    }
}
