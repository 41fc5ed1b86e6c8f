/*
 * Bundles a Firebase ComponentFactory and a ListenerSet event with static helpers. The factory
 * returns the blocking executor read reflectively from ExecutorsRegistrar, and the event calls
 * onChange on each listener. The helpers create a RemoteException, remember a Color state in
 * composition, look up Moshi adapters for parameterized types, build strings and mix a Float into
 * a hash. c depends on rememberUpdatedState using the composer's current slot, and it ends a
 * replaceable group that the caller must already have opened.
 */
package androidx.compose.animation

import analytics.AnalyticsCallback as PlaybackListener
import android.os.RemoteException
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as i0_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color as m0_2
import androidx.media3.common.util.ListenerSet
import com.google.android.gms.internal.ads.c10
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Intrinsics
import androidx.media3.exoplayer.source.LoadEventInfo as LoadInfo
import androidx.media3.exoplayer.source.MediaLoadData as LoadData
import java.lang.reflect.ParameterizedType

class s_2 : ComponentFactory<Any>, ListenerSet.Event<Any> {

    constructor()

    constructor(eventInfo: PlaybackListener.EventInfo?, loadInfo: LoadInfo?, loadData: LoadData?)

    companion object {
        @JvmStatic
        fun b(message: String?, cause: Throwable?): RemoteException {
            // message and cause go only to c10.e; the returned RemoteException carries neither.
            c10.e(message, cause)
            return RemoteException()
        }

        @JvmStatic
        fun c(value: Long, composer: Composer): i0_2<m0_2> {
            // composer.endReplaceableGroup() is called only after the state has been created with composer.
            val state = rememberUpdatedState(m0_2(value.toULong()), composer)
            composer.endReplaceableGroup()
            return state
        }

        @JvmStatic
        fun d(
            moshi: Moshi,
            type: ParameterizedType,
            fieldName: String?,
            expression: String?,
        ): JsonAdapter<Any> {
            val adapter = moshi.adapter<Any>(type, emptySet<Annotation>(), fieldName)
            // A null adapter fails here with expression in the message instead of later at first
            // use.
            Intrinsics.checkNotNullExpressionValue(adapter, expression)
            return adapter
        }

        @JvmStatic
        fun f(prefix: String, suffix: String?): String {
            // A null suffix is appended as "null", so f("id:", null) returns "id:null".
            return StringBuilder(prefix).append(suffix).toString()
        }

        @JvmStatic
        fun g(builder: StringBuilder, prefix: String?, value: Long, suffix: String?) {
            // Nothing is returned; the caller's builder grows in place. Given "(", 42L and ")", it
            // gains "(42)".
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }

        @JvmStatic
        fun a(value: Float, hash: Int, multiplier: Int): Int {
            // toBits maps every NaN to one pattern, while 0.0f and -0.0f still differ. For
            // example, a(1.0f, 0, 31) is 1065353216 * 31, which wraps to -1333788672.
            return (value.toBits() + hash) * multiplier
        }
    }

    override fun invoke(listener: Any) {
        (listener as PlaybackListener).onChange()
    }

    /**
     * The get result is cast, so anything other than a ScheduledExecutorService throws
     * ClassCastException.
     */
    override fun create(container: ComponentContainer?): Any {
        // container is not used; the result is whatever ExecutorsRegistrar's blocking executor yields, cast to
        // ScheduledExecutorService.
        return blockingExecutor.get() as ScheduledExecutorService
    }
}

/** rememberUpdatedState(value) at the composer's current slot: the remembered state, set to [value]. */
@Suppress("UNCHECKED_CAST")
private fun <T> rememberUpdatedState(value: T, composer: Composer): i0_2<T> {
    // On first composition the slot is Composer.Empty, so a new state is stored there. Later
    // compositions find that state and overwrite its value, so readers always see the latest
    // value. The call must reach the same slot position every time.
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = mutableStateOf(value)
        composer.updateRememberedValue(state)
    }
    return (state as MutableState<T>).apply { this.value = value }
}

/** firebase-common's package-private ExecutorsRegistrar.BLOCKING_EXECUTOR (no public getter). */
private val blockingExecutor: com.google.firebase.components.Lazy<*>
    get() = ExecutorsRegistrar::class.java.getDeclaredField("BLOCKING_EXECUTOR").apply { isAccessible = true }
        .get(null) as com.google.firebase.components.Lazy<*>
