// Compose's SlotWriter and RememberManager are internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.animation

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec as t0_2
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager as x0_2
import androidx.compose.runtime.SlotWriter as d1_2
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.media3.session.i4_2
import androidx.media3.session.k4
import androidx.media3.session.o4_2
import androidx.media3.session.s2_2
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.ListenerSet
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.mp3.Mp3Extractor as FlagsExtractor
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import reportjson.ReportJson as JsonTransform
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

/**
 * Works like l_2 but with different targets. It supplies Mp3 extractors, reads a Crashlytics
 * thread record from JSON, builds PlaybackParameters from a Bundle and calls x() on listeners. It
 * holds no instance state.
 */
class m_2 : androidx.media3.common.Bundleable.Creator<Any>, ListenerSet.Event<Any>, ExtractorsFactory,
    androidx.media3.session.j_2.c_2, i4_2.c_2, JsonTransform.ObjectParser<Any> {

    /**
     * Each call returns a new one-element array, so callers never share the extractor.
     */
    fun g(): Array<Extractor> {
        return arrayOf<Extractor>(FlagsExtractor(0))
    }

    override fun createExtractors(): Array<Extractor> = g()

    companion object {
        @JvmStatic
        fun i(session: k4, other: k4?): k4.a_2 {
            // session is never read; only other reaches the k4.a_2 constructor.
            return k4.a_2(other)
        }

        @JvmStatic
        fun j(prefix: String, first: Int, infix: String?, second: Int): String {
            // Each part is appended in order, so j("w=", 3, "/", 4) returns "w=3/4". A null infix
            // appears as "null".
            return StringBuilder(prefix).append(first).append(infix).append(second).toString()
        }

        @JvmStatic
        fun k(prefix: String, value: Long, suffix: String?): StringBuilder {
            // The builder is returned unfinished so the caller can keep appending; k("t=", 1500L,
            // "ms") holds "t=1500ms".
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun l(prefix: String, marker: SimpleTypeMarker?, suffix: String?): StringBuilder {
            // marker is appended through its string form, and a null marker becomes the text
            // "null".
            return StringBuilder(prefix).append(marker).append(suffix)
        }

        @JvmStatic
        fun m(
            first: Applier<*>?,
            firstName: String?,
            second: d1_2?,
            secondName: String?,
            third: x0_2?,
            thirdName: String?
        ) {
            // The checks run in argument order. The first null argument throws with its paired
            // name in the message, and the later arguments are not checked.
            Intrinsics.checkNotNullParameter(first, firstName)
            Intrinsics.checkNotNullParameter(second, secondName)
            Intrinsics.checkNotNullParameter(third, thirdName)
        }

        @JvmStatic
        fun n(
            number: Number,
            segment: Transition.Segment<*>?,
            segmentName: String?,
            composer: Composer,
            key: Int
        ) {
            number.toInt()
            // segment is checked before composer.startReplaceableGroup, so a null segment throws before key is
            // emitted.
            Intrinsics.checkNotNullParameter(segment, segmentName)
            composer.startReplaceableGroup(key)
        }

        // The duration is computed from the same start, target and velocity, so the result is the
        // spec's value at the very end of its own run for these inputs.
        @JvmStatic
        fun a(
            spec: t0_2<AnimationVector>,
            initialValue: AnimationVector,
            targetValue: AnimationVector,
            initialVelocity: AnimationVector
        ): AnimationVector {
            // spec.getDurationNanos gets the same three values that are then passed to
            // spec.getValueFromNanos alongside its result.
            return spec.getValueFromNanos(spec.getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity)
        }

        @JvmStatic
        fun f(modifier: Modifier, other: Modifier): Modifier {
            // other is compared by identity with the empty Modifier companion. In that case
            // modifier comes back unwrapped; otherwise the result is a CombinedModifier with
            // modifier on the outside.
            return if (other !== Modifier) CombinedModifier(modifier, other) else modifier
        }

        @JvmStatic
        fun h(first: Int, second: Int, multiplier: Int, addend: Int): Int {
            // For example, h(2, 3, 31, 7) gives (5) * 31 + 7 = 162. Int overflow wraps silently.
            return (first + second) * multiplier + addend
        }

        @JvmStatic
        suspend fun o(state: androidx.compose.foundation.gestures.ScrollableState, block: Function2<*, *, *>): Any? {
            // Suspends until state.scroll finishes running block at Default priority.
            @Suppress("UNCHECKED_CAST")
            return state.scroll(MutatePriority.Default, block as suspend ScrollScope.() -> Unit)
        }
    }

    /**
     * Reads one JSON object. frames is parsed element by element through JsonTransform.parseArray,
     * unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun parse(reader: JsonReader): Any {
        val FRAMES = "frames"
        val NAME = "name"
        val IMPORTANCE = "importance"
        var TAG = ""
        var frames: List<*>? = null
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
                    // nextInt throws if the value is not a number that fits exactly in an Int.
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
        // Missing names are reported in the order name, importance, frames, which differs from the
        // reading order. An object with only name throws "Missing required properties: importance
        // frames".
        if (!nullCheck.isEmpty()) {
            throw IllegalStateException("Missing required properties:$nullCheck")
        }
        // The non-null assertions cannot fail after the check above. The element type of frames is
        // not checked here.
        @Suppress("UNCHECKED_CAST")
        return CrashlyticsReport.Session.Event.Application.Execution.Thread.builder().setName(
            name!!
        ).setImportance(
            importance!!
        ).setFrames(
            frames as List<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame>
        ).build()
    }

    /**
     * items is passed on unchanged, and controller is not used.
     */
    override fun e(session: o4_2, controller: s2_2.d_2, items: List<*>?) {
        session.o0(items)
    }

    override fun c(bundle: Bundle): Any {
        // An absent key falls back to 1.0f, so an empty bundle gives PlaybackParameters(1.0f, 1.0f).
        val firstValue = bundle.getFloat(speedKey, 1.0f)
        val secondValue = bundle.getFloat(pitchKey, 1.0f)
        return PlaybackParameters(firstValue, secondValue)
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return g()
    }

    /**
     * A listener of any other type makes the cast throw ClassCastException.
     */
    override fun invoke(listener: Any) {
        (listener as androidx.media3.common.o_2.c_2).x()
    }
}

/** PlaybackParameters' private bundle keys (FIELD_SPEED, FIELD_PITCH); 1.4.1 has no public getter. */
private val speedKey: String
    get() = PlaybackParameters::class.java.getDeclaredField("FIELD_SPEED").apply { isAccessible = true }.get(null) as String

/**
 * This is a getter like speedKey, so every access repeats the reflective lookup. A renamed field
 * would throw NoSuchFieldException at the first read.
 */
private val pitchKey: String
    get() = PlaybackParameters::class.java.getDeclaredField("FIELD_PITCH").apply { isAccessible = true }.get(null) as String
