package androidx.activity

import java.util.concurrent.Executor

class m_2(
    executor: Executor,
    reportFullyDrawn: () -> Unit
) {
    /**
     * Number of pending tasks. Each [a] call increases it by one, each [d] call decreases it by one.
     */
    @JvmField
    var d = 0

    /**
     * Whether the dispatch task has already been scheduled.
     */
    @JvmField
    var e = false

    /**
     * Whether the report has already been made.
     */
    @JvmField
    var f = false

    @JvmField
    val a: Executor = executor

    @JvmField
    val b: () -> Unit = reportFullyDrawn

    @JvmField
    val c = Any()

    @JvmField
    val g = ArrayList<() -> Unit>()

    @JvmField
    val h = l_2(this, 0)

    /**
     * Decreases the pending count; once it reaches zero the dispatch task is scheduled on the executor.
     * */
    fun d() = synchronized(c) {
        // Ignored after the report or once the count is zero, so d never goes negative.
        if (!f && d > 0) {
            d -= 1
            // e keeps h from being queued again until it runs and clears e.
            if (!e && d == 0) {
                e = true
                a.execute(h)
            }
        }
    }

    /**
     * Returns whether the report has already been made.
     * */
    fun c(): Boolean = synchronized(c) {
        f
    }

    /**
     * Increases the pending count unless the report has already been made.
     * */
    fun a() = synchronized(c) {
        if (!f) {
            d += 1
        }
    }

    fun b() = synchronized(c) {
        f = true
        // Callbacks run while holding c, in insertion order; once f is set, a() and d() do
        // nothing.
        g.forEach { it() }
        g.clear()
    }
}
