package androidx.compose.animation

import analytics.PlaybackListener
import android.os.RemoteException
import androidx.compose.foundation.BackgroundKt
import androidx.compose.runtime.i0_2
import androidx.compose.ui.graphics.m0_2
import com.google.android.gms.internal.ads.c10
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import components.ComponentContainer
import components.ComponentFactory
import events.ListenerSet
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Intrinsics
import source.LoadData
import source.LoadInfo
import types.TypeSupport

/**
 * Holds no state; each override serves a separate interface.
 */
class s_2 : ComponentFactory<Any>, ListenerSet.Event<Any?> {

    constructor()

    /**
     * The arguments are not stored, so this behaves exactly like the no-argument constructor.
     */
    constructor(eventInfo: PlaybackListener.EventInfo?, loadInfo: LoadInfo?, loadData: LoadData?)

    companion object {
        @JvmStatic
        fun b(message: String?, cause: Throwable?): RemoteException {
            // message and cause reach only c10.e; the returned exception carries neither.
            c10.e(message, cause)
            return RemoteException()
        }

        @JvmStatic
        fun c(value: Long, composer: androidx.compose.runtime.e_2): i0_2 {
            // composer.G() is called only after the state has been created with composer.
            val state = BackgroundKt.F(m0_2(value), composer)
            composer.G()
            return state
        }

        @JvmStatic
        fun d(
            moshi: Moshi,
            type: TypeSupport.ParameterizedType,
            fieldName: String?,
            expression: String?,
        ): JsonAdapter<Any> {
            val adapter = moshi.adapter<Any>(type, emptySet<Annotation>(), fieldName)
            Intrinsics.checkNotNullExpressionValue(adapter, expression)
            return adapter
        }

        @JvmStatic
        fun f(prefix: String, suffix: String?): String {
            return StringBuilder(prefix).append(suffix).toString()
        }

        @JvmStatic
        fun g(builder: StringBuilder, prefix: String?, value: Long, suffix: String?) {
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }

        @JvmStatic
        fun a(value: Float, hash: Int, multiplier: Int): Int {
            // a(0.0f, 5, 31) = 155; 0.0f and -0.0f have different bits, so they give different
            // results, and the product may wrap past Int range.
            return (value.toBits() + hash) * multiplier
        }
    }

    override fun invoke(listener: Any?) {
        (listener as PlaybackListener).onChange()
    }

    override fun create(container: ComponentContainer?): Any {
        // container is not used; the result is whatever ExecutorsRegistrar.c.get() yields, cast to
        // ScheduledExecutorService.
        return ExecutorsRegistrar.c.get() as ScheduledExecutorService
    }
}
