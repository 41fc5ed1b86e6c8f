/*
 * Runs one of five small posted tasks chosen by an integer kind, casting target and argument to
 * the types that kind expects. The DRM branch reads and writes private members of
 * DefaultDrmSessionManager and its pre-acquired session reference. It does this through the
 * reflective helpers at the end of the file, which look members up by field and method name, so
 * those names must match the media3 classes on the classpath.
 */
package tasks2

import app.util.member
import android.os.IBinder
import android.os.IInterface
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.os.Looper
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.session.IMediaController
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
    override fun run(): kotlin.Unit {
        // Each branch casts unchecked, so a kind paired with the wrong objects throws
        // ClassCastException; any kind other than 0 to 3, negative ones included, falls to the
        // popup branch.
        when (kind) {
            0 -> {
                val future: AbstractFuture<*> = target as AbstractFuture<*>
                val other: Future<*> = argument as Future<*>
                // Cancellation is forwarded without interrupting the other future, and only when
                // the future is cancelled.
                if (future.isCancelled) {
                    other.cancel(false)
                }
            }
            1 -> {
                val reference = target as DrmSessionManager.DrmSessionReference
                val format = argument as Format
                // The owning manager comes from the reference's outer-instance field.
                val drmSessionManager = reference.`this$0`
                // Acquisition happens only while the manager's prepare count is nonzero and the
                // reference is not released; otherwise the task does nothing.
                if (drmSessionManager.p != 0 && !reference.c) {
                    // With a nonzero prepare count, a null playback looper throws here.
                    val looper = drmSessionManager.t!!
                    // The returned session, possibly null, is written back to the reference's
                    // private session field.
                    reference.b = drmSessionManager.f(looper, reference.a, format, false)
                    drmSessionManager.n.add(reference)
                }
            }
            2 -> {
                val dispatcher = target as b3.j_2.a_2
                val counters = argument as DecoderCounters
                // Empty block: only acquires and releases the monitor of the counters.
                synchronized(counters) {}
                // By Java memory rules, taking that monitor makes writes that other threads made
                // earlier under the same lock visible here before counters is passed on.
                dispatcher.b.c(counters)
            }
            3 -> {
                val stub = target as i4_2
                val callbackInterface: IInterface = argument as IMediaController
                // The lookup in stub.v goes by the controller's IBinder, not by the interface
                // object, and k runs only when e returns an entry.
                val binder: IBinder = callbackInterface.asBinder()
                val controllers: androidx.media3.session.f<IBinder> = stub.v
                val controller: s2_2.d_2? = controllers.e(binder)
                if (controller != null) {
                    controllers.k(controller)
                }
            }
            else -> {
                val popup = target as PopupWindow
                val anchorView = argument as View
                // The view supplies only the window token; with NO_GRAVITY, the popup's top-left
                // corner sits at offset 0,0 in that window.
                popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }
}

// DefaultDrmSessionManager keeps its pre-acquired session reference and the members that branch 1 uses private
// (media3 has no public equivalent); they are read and set as they are.

private val preacquiredReference: Class<*> =
    Class.forName("androidx.media3.exoplayer.drm.DefaultDrmSessionManager\$PreacquiredSessionReference")

/**
 * Reads the synthetic field that holds the enclosing DefaultDrmSessionManager of the inner
 * reference class.
 */
private val DrmSessionManager.DrmSessionReference.`this$0`: DefaultDrmSessionManager
    get() = preacquiredReference.member("this\$0").get(this) as DefaultDrmSessionManager

private val DrmSessionManager.DrmSessionReference.a: DrmSessionEventListener.EventDispatcher?
    get() = preacquiredReference.member("eventDispatcher").get(this) as DrmSessionEventListener.EventDispatcher?

private var DrmSessionManager.DrmSessionReference.b: DrmSession?
    get() = preacquiredReference.member("session").get(this) as DrmSession?
    set(value) = preacquiredReference.member("session").set(this, value)

private val DrmSessionManager.DrmSessionReference.c: Boolean
    get() = preacquiredReference.member("isReleased").getBoolean(this)

private val DefaultDrmSessionManager.p: Int
    get() = DefaultDrmSessionManager::class.java.member("prepareCallsCount").getInt(this)

private val DefaultDrmSessionManager.t: Looper?
    get() = DefaultDrmSessionManager::class.java.member("playbackLooper").get(this) as Looper?

@Suppress("UNCHECKED_CAST")
private val DefaultDrmSessionManager.n: MutableSet<Any>
    get() = DefaultDrmSessionManager::class.java.member("preacquiredSessionReferences").get(this) as MutableSet<Any>

/**
 * Invokes the private acquireSession. The primitive boolean class is needed for getDeclaredMethod
 * to match, and any exception thrown inside arrives wrapped in InvocationTargetException.
 */
private fun DefaultDrmSessionManager.f(
    looper: Looper,
    eventDispatcher: DrmSessionEventListener.EventDispatcher?,
    format: Format,
    shouldReleasePreacquiredSessionsBeforeRetrying: Boolean,
): DrmSession? = DefaultDrmSessionManager::class.java.getDeclaredMethod(
    "acquireSession", Looper::class.java, DrmSessionEventListener.EventDispatcher::class.java,
    Format::class.java, Boolean::class.javaPrimitiveType,
).apply { isAccessible = true }.invoke(this, looper, eventDispatcher, format, shouldReleasePreacquiredSessionsBeforeRetrying) as DrmSession?
