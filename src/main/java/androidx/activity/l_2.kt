/*
 * Runnable that switches on a to act on b: 0 finishes an m_2 report, 1 calls a() on an
 * androidx.media3.session.q, and any value outside 0 to 2 adds a LimitSpendDialogLayoutListener to
 * MainActivity's binding root.
 */
package androidx.activity

import com.ixdevia.abookpro.main.LimitSpendDialogLayoutListener
import com.ixdevia.abookpro.main.MainActivity

class l_2(p: Any, i: Int) : Runnable {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any = p

    override fun run() {
        when (a) {
            0 -> {
                val reporter = b as m_2
                synchronized(reporter.c) {
                    // Clearing e lets a later d() reschedule; the report then needs a zero pending
                    // count and no earlier report.
                    reporter.e = false
                    if (reporter.d == 0 && !reporter.f) {
                        reporter.b.invoke()
                        reporter.b()
                    }
                }
            }
            1 -> (b as androidx.media3.session.q).a()
            2 -> {
                b as androidx.room.p_2
                emptyList<Any>()
                throw NullPointerException()
            }
            else -> {
                val activity = b as MainActivity
                activity.binding.root.addOnLayoutChangeListener(LimitSpendDialogLayoutListener(activity))
            }
        }
    }
}
