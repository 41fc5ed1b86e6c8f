/*
 * Runs one of four deferred jobs on a single stored target, picked by kind. Kind 0 calls d() on a
 * t1_2. Kind 1 calls a legacy media controller's onConnected, but only while its compat controller
 * is not session-ready. Kind 2 sends a t2_2 to each controller listed by a u2_2 and then calls
 * m(). Any other kind registers through a Room o_2's service. If the target's type doesn't fit its
 * kind, run throws.
 */
package app.dispatch

import android.os.RemoteException
import android.util.Log
import androidx.media3.session.j4_2
import androidx.media3.session.s2_2
import androidx.media3.session.t2_2
import androidx.media3.session.u2_2
import androidx.room.o_2
import app.dispatch.t1_2

/**
 * Runnable holding a single target; [kind] selects which task [run] performs.
 */
class DeferredTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as t1_2).d()
            1 -> {
                val self = target
                if (!legacyControllerCompat(self).isSessionReady) legacyOnConnected(self)
            }
            2 -> {
                val self = target as u2_2
                // Checking u under the lock on a lets the job end early, and m() is skipped as
                // well.
                synchronized(self.a) {
                    if (self.u) return
                }
                val state = self.s.O0()
                // A pending what-1 message on c, or a rejection by j4_2.a, skips the loop over
                // controllers, but m() still runs.
                if (!self.c.hasMessages(1) && j4_2.a(state, self.r.c)) {
                    val controllersManager = self.f.v
                    val controllers = controllersManager.d()
                    for (i in 0 until controllers.size) {
                        val controller = controllers[i] as s2_2.d_2
                        val hasCommand16 = controllersManager.h(16, controller)
                        val hasCommand17 = controllersManager.h(17, controller)
                        self.c(controller, t2_2(state, hasCommand16, hasCommand17))
                    }
                    // A RemoteException here is only logged, so m() is still reached.
                    try {
                        self.g.i.o(0, state, true, true)
                    } catch (remoteException: RemoteException) {
                        androidx.media3.common.util.Log.w("MSImplBase", "Exception in using media1 API", remoteException)
                    }
                }
                self.m()
            }
            else -> {
                val self = target as o_2
                try {
                    val service = self.f
                    // A null service means nothing is registered. A RemoteException from b.a is
                    // only logged, and by then d has already been set.
                    if (service != null) {
                        self.d = service.p2(self.g, self.a)
                        self.b.a(self.e)
                    }
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
        }
    }
}

// MediaControllerImplLegacy is package-private and keeps its compat controller and onConnected()
// private (no public equivalent); they are reached as they are (also for its browser subclass).
private val legacyController: Class<*> = Class.forName("androidx.media3.session.MediaControllerImplLegacy")

/**
 * The field is looked up again on every call, and get throws for a controller that is not of that
 * class.
 */
private fun legacyControllerCompat(controller: Any): androidx.media3.session.legacy.MediaControllerCompat =
    legacyController.getDeclaredField("controllerCompat").apply { isAccessible = true }
        .get(controller) as androidx.media3.session.legacy.MediaControllerCompat

private fun legacyOnConnected(controller: Any) {
    legacyController.getDeclaredMethod("onConnected").apply { isAccessible = true }.invoke(controller)
}
