package tasks2

import android.os.IBinder
import android.os.IInterface
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.session.i4_2
import androidx.media3.session.s2_2
import com.google.common.util.concurrent.AbstractFuture
import java.util.concurrent.Future

/** Runs one of several posted callbacks, selected by [kind], with [target] and [argument]. */
class CallbackRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    /**
     * kind fixes how target and argument are cast. A pair that does not match its kind throws
     * ClassCastException when run.
     */
    override fun run(): kotlin.Unit {
        when (kind) {
            0 -> {
                val future: AbstractFuture<*> = target as com.google.common.util.concurrent.o_2<*>
                val other: Future<*> = argument as com.google.common.util.concurrent.l_2<*>
                // Cancellation is forwarded without interrupting the other future, and only when
                // the state field holds that class.
                if (future.a is AbstractFuture.b_2) {
                    other.cancel(false)
                }
            }
            1 -> {
                val reference = target as DefaultDrmSessionManager.c_2
                val format = argument as androidx.media3.common.h_2
                val drmSessionManager = reference.`this$0`
                // A session is acquired only while p is non-zero and c is false. t must be set by
                // then, or !! throws.
                if (drmSessionManager.p != 0 && !reference.c) {
                    val looper = drmSessionManager.t!!
                    reference.b = drmSessionManager.f(looper, reference.a, format, false)
                    drmSessionManager.n.add(reference)
                }
            }
            2 -> {
                val dispatcher = target as b3.j_2.a_2
                val counters = argument as k2.f
                // Empty block: only acquires and releases the monitor of the counters.
                synchronized(counters) {}
                // Taking and releasing the monitor first makes writes done under it on other
                // threads visible before dispatch.
                dispatcher.b.c(counters)
            }
            3 -> {
                val stub = target as i4_2
                val callbackInterface: IInterface = argument as androidx.media3.session.k_2
                val binder: IBinder = callbackInterface.asBinder()
                val controllers: androidx.media3.session.f<IBinder> = stub.v
                // A binder with no registered controller is ignored.
                val controller: s2_2.d_2? = controllers.e(binder)
                if (controller != null) {
                    controllers.k(controller)
                }
            }
            else -> {
                val popup = target as PopupWindow
                val anchorView = argument as View
                // With NO_GRAVITY and zero offsets the popup sits at the window's top-left.
                // anchorView only supplies the window token.
                popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }
}
