/*
 * Gathers unrelated callbacks into one stateless class. It supplies Ogg extractors to both
 * ExtractorsFactory entry points, reads a JSON object into a Crashlytics build-id mapping for one
 * architecture, rebuilds a PlaybackException from a Bundle, and forwards listener events to
 * onEvent. The companion holds static helpers for Moshi adapter lookup, string building, opening
 * Compose groups and reading a metadata flag. No constructor stores its arguments, so every
 * instance behaves the same whichever constructor made it.
 */
package androidx.compose.animation

import analytics.AnalyticsCallback as PlaybackListener
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda as ComposableLambdaImpl
import androidx.compose.runtime.z0_2
import androidx.core.view.m1_2
import androidx.media3.common.PlaybackException
import androidx.media3.session.g2_2
import androidx.media3.session.i4_2
import androidx.media3.session.n1_2
import androidx.media3.session.s2_2
import androidx.media3.session.u2_2
import androidx.media3.session.w1_2
import androidx.media3.session.x1_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import androidx.media3.common.util.ListenerSet
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.ogg.OggExtractor as BasicExtractor
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import reportjson.ReportJson as JsonTransform
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

class l_2 : i4_2.e_2, androidx.media3.common.Bundleable.Creator<Any>, ExtractorsFactory, w1_2.a_2,
    JsonTransform.ObjectParser<Any>, ListenerSet.Event<Any> {

    constructor()

    constructor(index: Int, eventInfo: PlaybackListener.EventInfo?, flag: Boolean)

    constructor(name: String?, first: Int, second: Int, info: x1_2?)

    /**
     * Each call builds a new one-element array around a fresh extractor, so no two callers share
     * an extractor instance.
     */
    fun a(): Array<Extractor> {
        return arrayOf<Extractor>(BasicExtractor())
    }

    /**
     * Both createExtractors overloads go through a(). The one taking a Uri and response headers
     * ignores them, so every source gets the same single extractor.
     */
    override fun createExtractors(): Array<Extractor> = a()

    companion object {
        @JvmStatic
        fun e(moshi: Moshi, type: Class<*>, fieldName: String?, expression: String?): JsonAdapter<Any> {
            val adapter = moshi.adapter<Any>(type, emptySet<Annotation>(), fieldName)
            // A null adapter fails here with expression in the message, so callers can treat the
            // result as non-null.
            Intrinsics.checkNotNullExpressionValue(adapter, expression)
            return adapter
        }

        @JvmStatic
        fun h(capacity: Int, text: String?): String {
            return StringBuilder(capacity).append(text).toString()
        }

        @JvmStatic
        fun i(first: String?, second: String?, third: String?): String {
            // Nullable string concatenation turns each null into "null", so i("a", null, "c")
            // returns "anullc".
            return first + second + third
        }

        @JvmStatic
        fun j(builder: StringBuilder, value: Int, suffix: String?): String {
            // The caller's builder is changed in place and keeps the appended text: given a
            // builder holding "x=", the value 5 and "px", it returns and retains "x=5px".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun k(
            changed: Int,
            impl: ComposableLambdaImpl,
            scope: z0_2?,
            composer: Composer,
            firstKey: Int,
            secondKey: Int
        ) {
            // The lambda runs before both composer.startReplaceableGroup calls, and firstKey goes in before secondKey.
            impl.invoke(scope, composer, changed)
            // Both groups are still open when k returns. The caller must later close them with
            // endReplaceableGroup, the secondKey group first, to keep the composition's groups
            // balanced.
            composer.startReplaceableGroup(firstKey)
            composer.startReplaceableGroup(secondKey)
        }

        @JvmStatic
        fun l(field: Flags.BooleanFlagField, flags: Int, expression: String?): Boolean {
            val value = field.get(flags)
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return value
        }
    }

    /**
     * Reads exactly one JSON object. Keys other than the three known ones are skipped along with
     * their values, and a repeated key keeps its last value.
     */
    override fun parse(reader: JsonReader): Any {
        val ARCH = "arch"
        val LIBRARY_NAME = "libraryName"
        val BUILD_ID = "buildId"
        var TAG = ""
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            TAG = reader.nextName()
            when (TAG) {
                ARCH -> {
                    arch = reader.nextString()
                    if (arch == null) {
                        throw NullPointerException("Null " + ARCH)
                    }
                }
                LIBRARY_NAME -> {
                    libraryName = reader.nextString()
                    if (libraryName == null) {
                        throw NullPointerException("Null " + LIBRARY_NAME)
                    }
                }
                BUILD_ID -> {
                    buildId = reader.nextString()
                    if (buildId == null) {
                        throw NullPointerException("Null " + BUILD_ID)
                    }
                }
                else -> reader.skipValue()
            }
        }
        // endObject consumes the closing brace, so the reader is left just past this object for
        // any enclosing parser.
        reader.endObject()
        var nullCheck = ""
        if (arch == null) {
            nullCheck += " $ARCH"
        }
        if (libraryName == null) {
            nullCheck += " $LIBRARY_NAME"
        }
        if (buildId == null) {
            nullCheck += " $BUILD_ID"
        }
        // Missing names are listed in the fixed order arch, libraryName, buildId. An object with
        // only arch throws "Missing required properties: libraryName buildId".
        if (!nullCheck.isEmpty()) {
            throw IllegalStateException("Missing required properties:$nullCheck")
        }
        return CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch.builder().setArch(
            arch!!
        ).setLibraryName(
            libraryName!!
        ).setBuildId(
            buildId!!
        ).build()
    }

    override fun f(session: n1_2) {
        val owner = session.M0()
        val target = session.M0()
        owner.N0(m1_2(target, 2))
    }

    // Always fails once the session has been checked to be a g2_2.
    override fun g(session: u2_2, controller: s2_2.d_2, index: Int): Any? {
        session as g2_2
        throw NullPointerException()
    }

    /**
     * A listener that is not a PlaybackListener makes this cast throw ClassCastException.
     */
    override fun invoke(listener: Any) {
        (listener as PlaybackListener).onEvent()
    }

    override fun c(bundle: Bundle): Any {
        return PlaybackException.fromBundle(bundle)
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return a()
    }
}
