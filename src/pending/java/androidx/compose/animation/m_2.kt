package androidx.compose.animation

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.t0_2
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.media3.session.i4_2
import androidx.media3.session.k4
import androidx.media3.session.o4_2
import androidx.media3.session.s2_2
import events.ListenerSet
import extractor.Extractor
import extractor.ExtractorsFactory
import formats.FlagsExtractor
import json.JsonTransform
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import parsing.ParsedList

class m_2 : androidx.media3.common.d_2.a_2, ListenerSet.Event<Any?>, ExtractorsFactory,
    androidx.media3.session.j_2.c_2, i4_2.c_2, JsonTransform.ObjectParser<Any> {

    /**
     * Returns a new array with a new FlagsExtractor(0) on each call.
     */
    fun g(): Array<Extractor> {
        return arrayOf<Extractor>(FlagsExtractor(0))
    }

    companion object {
        @JvmStatic
        fun i(session: k4, other: k4?): k4.a_2 {
            // session is not used; only other is passed on.
            return k4.a_2(other)
        }

        @JvmStatic
        fun j(prefix: String, first: Int, infix: String?, second: Int): String {
            // j("a", 1, "x", 2) gives "a1x2"; a null infix appears as "null".
            return StringBuilder(prefix).append(first).append(infix).append(second).toString()
        }

        @JvmStatic
        fun k(prefix: String, value: Long, suffix: String?): StringBuilder {
            // Returns the builder instead of a string so the caller can keep appending.
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun l(prefix: String, marker: SimpleTypeMarker?, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(marker).append(suffix)
        }

        @JvmStatic
        fun m(
            first: androidx.compose.runtime.c_2?,
            firstName: String?,
            second: d1_2?,
            secondName: String?,
            third: x0_2?,
            thirdName: String?
        ) {
            // Checked in argument order, so when several are null the error names the first one.
            Intrinsics.checkNotNullParameter(first, firstName)
            Intrinsics.checkNotNullParameter(second, secondName)
            Intrinsics.checkNotNullParameter(third, thirdName)
        }

        @JvmStatic
        fun n(
            number: Number,
            segment: Transition.b_2?,
            segmentName: String?,
            composer: androidx.compose.runtime.e_2,
            key: Int
        ) {
            number.toInt()
            // segment is checked before composer.e, so a null segment throws before key is
            // emitted.
            Intrinsics.checkNotNullParameter(segment, segmentName)
            composer.e(key)
        }

        @JvmStatic
        fun a(
            spec: t0_2<androidx.compose.animation.core.k_2>,
            initialValue: androidx.compose.animation.core.k_2,
            targetValue: androidx.compose.animation.core.k_2,
            initialVelocity: androidx.compose.animation.core.k_2
        ): androidx.compose.animation.core.k_2 {
            // spec.d gets the same three values that are then passed to spec.b alongside its
            // result.
            return spec.b(spec.d(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity)
        }

        @JvmStatic
        fun f(modifier: Modifier, other: Modifier): Modifier {
            // Modifier here is the empty modifier; appending it returns modifier itself instead of
            // wrapping it.
            return if (other !== Modifier) CombinedModifier(modifier, other) else modifier
        }

        @JvmStatic
        fun h(first: Int, second: Int, multiplier: Int, addend: Int): Int {
            // h(1, 2, 31, 4) = 97; results past Int range wrap without error.
            return (first + second) * multiplier + addend
        }

        @JvmStatic
        suspend fun o(state: androidx.compose.foundation.gestures.o_2, block: Function2<*, *, *>): Any? {
            // Suspends until state.d finishes running block at Default priority.
            return state.d(MutatePriority.Default, block)
        }
    }

    /**
     * name, importance and frames are all required; unknown names are skipped and a repeated name
     * keeps its last value. Missing fields are reported in the order name, importance, frames.
     */
    override fun parse(reader: JsonReader): Any {
        val FRAMES = "frames"
        val NAME = "name"
        val IMPORTANCE = "importance"
        var TAG = ""
        var frames: ParsedList<*>? = null
        var name: String? = null
        var importance: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            TAG = reader.nextName()
            when (TAG) {
                FRAMES -> {
                    frames = JsonTransform.parseArray(
                        reader,
                        androidx.compose.foundation.gestures.s_2()
                    )
                }
                NAME -> {
                    name = reader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null " + NAME)
                    }
                }
                IMPORTANCE -> {
                    // A value that is not an integer throws here instead of being reported as
                    // missing.
                    importance = reader.nextInt()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        var nullCheck = ""
        if (name == null) {
            nullCheck += " $NAME"
        }
        if (importance == null) {
            nullCheck += " $IMPORTANCE"
        }
        if (frames == null) {
            nullCheck += " $FRAMES"
        }
        if (!nullCheck.isEmpty()) {
            throw IllegalStateException("Missing required properties:$nullCheck")
        }
        // The !! cannot throw, since a null importance was already rejected above.
        return com.google.firebase.crashlytics.internal.model.r_2(
            name,
            importance!!,
            frames
        )
    }

    override fun e(session: o4_2, controller: s2_2.d_2?, items: List<*>?) {
        // controller is ignored; the items go to the session unchanged.
        session.o0(items)
    }

    override fun c(bundle: Bundle): androidx.media3.common.d_2 {
        // An absent key falls back to 1.0f, so an empty bundle gives n_2(1.0f, 1.0f).
        val firstValue = bundle.getFloat(androidx.media3.common.n_2.w, 1.0f)
        val secondValue = bundle.getFloat(androidx.media3.common.n_2.x, 1.0f)
        return androidx.media3.common.n_2(firstValue, secondValue)
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        // uri and responseHeaders are ignored.
        return g()
    }

    override fun invoke(listener: Any?) {
        (listener as androidx.media3.common.o_2.c_2).x()
    }
}
