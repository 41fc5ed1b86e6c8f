// Compose UI keeps LayoutNode and its owner internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.activity

import com.google.android.gms.ads.AdSize as AdSizeSpec
import ads.AdServices as AdsClient
import adclient.ClientRegistry as AdsConfig
import android.content.Context
import android.os.Build
import android.text.Spanned
import androidx.compose.animation.x_2
import androidx.compose.runtime.Composer as e_2
import androidx.compose.material3.w1_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.core.tween
import app.core.AdUtil
import org.json.JSONArray
import androidx.compose.ui.graphics.Color as m0_2
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner as q0_2
import androidx.datastore.preferences.protobuf.ByteString
import com.google.android.gms.ads.internal.client.zzq
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.aj
import com.google.android.gms.internal.ads.ax1
import com.google.android.gms.internal.ads.az1
import com.google.android.gms.internal.ads.dw0
import com.google.android.gms.internal.ads.ed1
import com.google.android.gms.internal.ads.mi0
import com.google.android.gms.internal.ads.mw1
import com.google.android.gms.internal.ads.n32
import com.google.android.gms.internal.ads.o02
import com.google.android.gms.internal.ads.ow0
import com.google.android.gms.internal.ads.p80
import com.google.android.gms.internal.ads.px1
import com.google.android.gms.internal.ads.pz
import com.google.android.gms.internal.ads.qi
import com.google.android.gms.internal.ads.sr
import com.google.android.gms.internal.ads.sx1
import com.google.android.gms.internal.ads.tq0
import com.google.android.gms.internal.ads.u80
import com.google.android.gms.internal.ads.x50
import com.google.android.gms.internal.ads.xr1
import com.google.android.gms.internal.ads.y22
import com.google.android.gms.internal.ads.yf0
import com.google.android.gms.internal.ads.zzgwy
import com.google.android.gms.internal.consent_sdk.j0_2
import com.google.android.gms.internal.consent_sdk.t0_2
import com.google.android.gms.internal.measurement.q9_2
import com.google.android.gms.internal.play_billing.t2_2
import com.google.android.gms.measurement.internal.n1_2
import com.google.android.gms.measurement.internal.p1_2
import java.security.GeneralSecurityException
import mapping.Mapper
import org.json.JSONException
import org.json.JSONObject
import versions.ApiVersions as SdkChecks
import registry.Registry
import androidx.compose.ui.unit.Dp as Dimension
import androidx.compose.ui.unit.DpSize as DimensionSize

/**
 * Implements several single-method interfaces at once; each override casts its untyped argument to
 * the one type it handles, so a wrong argument ends in ClassCastException.
 */
class u : Mapper, pz, mi0, mw1, n1_2, n32, sr, t0_2 {

    override fun a(x: x50): Any = x.e()

    override fun zza_2(): Any {
        p1_2.a_5
        return q9_2.b.zza().v()
    }

    override fun apply(o: Any) = (o as t2_2).d()

    /**
     * Dagger's checkNotNullFromProvides throws NullPointerException when j0_2.b is null, so a
     * returned value is never null.
     */
    override fun b(): Any {
        val consentInfo = j0_2.b
        dagger.internal.Preconditions.checkNotNullFromProvides(consentInfo)
        return consentInfo
    }

    /**
     * Builds a JSON record of one ad request and its response: a request object, a response object
     * and the flags from info.c.h; org.json leaves out any key put with a null value.
     */
    @Throws(JSONException::class)
    override fun c(o: Any): JSONObject {
        val info = o as dw0
        val result = JSONObject()
        val request = JSONObject()
        val response = JSONObject()
        val flag: qi = aj.i8
        // The URL and POST body are included only when flag aj.i8 reads true; a null or
        // non-Boolean flag value makes the cast throw.
        if (AdsConfig.instance.flags.read(flag) as Boolean) {
            request.put("ad_request_url", info.c.f)
            request.put("ad_request_post_body", info.c.c)
        }
        request.put("base_url", info.c.b)
        request.put("signals", info.b)
        val rawResponse: ow0 = info.a
        response.put("body", rawResponse.c)
        // Headers become an object mapping each name to an array of its values, through the toJson
        // extension at the end of the file.
        response.put("headers", AdsClient.instance.util.toJson(rawResponse.b))
        response.put("response_code", rawResponse.a)
        response.put("latency", rawResponse.d)
        result.put("request", request)
        result.put("response", response)
        result.put("flags", info.c.h)
        return result
    }

    override fun d(o: Any) {
        (o as yf0).n()
    }

    /**
     * Parses key parameters from a serialization: a type URL other than the AesCmacKey one raises
     * IllegalArgumentException, a malformed payload raises GeneralSecurityException wrapping the
     * parse error, and otherwise the built px1 result is returned.
     */
    @Throws(GeneralSecurityException::class)
    override fun g(serialization: ax1): xr1 {
        sx1.a
        val parameters: o02 = serialization.b
        if (parameters.C() != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesCmacProtoSerialization.parseParameters: " + parameters.C()
            )
        }
        val format = try {
            az1.z(parameters.B(), y22.c)
        } catch (e: zzgwy) {
            throw GeneralSecurityException(
                "Parsing AesCmacParameters failed: ",
                e
            )
        }
        // Two values from the parsed format and one mapped by sx1.a from parameters.A() are set on
        // the builder before c() builds the result.
        val builder = px1()
        builder.a(format.w())
        builder.b(format.A().w())
        builder.c = sx1.a(parameters.A())
        return builder.c()
    }

    /**
     * Static helpers plus lazily filled Boolean? caches, where null means the feature has not been
     * queried yet.
     */
    companion object {
        // Cached result of hasSystemFeature("android.hardware.type.watch").
        @JvmField
        var a: Boolean? = null

        // Cached result of hasSystemFeature("cn.google").
        @JvmField
        var b: Boolean? = null

        // Cached result of the services updater feature checks in [l].
        @JvmField
        var c: Boolean? = null

        @JvmField
        var v: Boolean? = null

        @JvmField
        var w: Boolean? = null

        @JvmField
        var x: Boolean? = null

        @JvmField
        val y = u()

        @JvmField
        val z: IntArray = intArrayOf(1, 2, 3, 6)

        /** Sample rates (Hz), indexed by the sample rate index used in [r]. */
        @JvmField
        val N: IntArray = intArrayOf(48000, 44100, 32000)

        /** Lower sample rates (Hz). */
        @JvmField
        val O: IntArray = intArrayOf(24000, 22050, 16000)

        @JvmField
        val P: IntArray = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

        /** Base values that [r] scales into frame sizes at 48 kHz and 32 kHz. */
        @JvmField
        val Q: IntArray = intArrayOf(
            32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640
        )

        /** Base values that [r] uses for frame sizes at 44.1 kHz. */
        @JvmField
        val R: IntArray = intArrayOf(
            69,
            87,
            104,
            121,
            139,
            174,
            208,
            243,
            278,
            348,
            417,
            487,
            557,
            696,
            835,
            975,
            1114,
            1253,
            1393
        )

        @JvmField
        val S = u()

        @JvmField
        val T = u80(0)

        @JvmField
        val U = p80(1)

        @JvmField
        val V = u()

        @JvmField
        val W = tq0()

        @JvmField
        val X = u()

        @JvmField
        val Y = u()

        @JvmField
        val Z = Registry()

        @JvmField
        val a0: IntArray = intArrayOf(
            android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, com.ixdevia.abookpro.R.attr.fastScrollEnabled,
            com.ixdevia.abookpro.R.attr.fastScrollHorizontalThumbDrawable,
            com.ixdevia.abookpro.R.attr.fastScrollHorizontalTrackDrawable,
            com.ixdevia.abookpro.R.attr.fastScrollVerticalThumbDrawable,
            com.ixdevia.abookpro.R.attr.fastScrollVerticalTrackDrawable, com.ixdevia.abookpro.R.attr.layoutManager,
            com.ixdevia.abookpro.R.attr.reverseLayout, com.ixdevia.abookpro.R.attr.spanCount,
            com.ixdevia.abookpro.R.attr.stackFromEnd
        )

        /**
         * Returns a State holding a background built from an animated color and elevation. Color
         * priority is disabled, then pressed, then the highlighted state, then the default;
         * elevation is activeElevation while the first interaction state is true, else elevation.
         */
        @JvmStatic
        fun f(
            enabled: Boolean,
            pressed: Boolean,
            interactionSource: androidx.compose.foundation.interaction.i_2,
            colors: w1_2,
            activeElevation: Float,
            elevation: Float,
            composer: e_2,
            changed: Int
        ): i0_2 {
            // Opens the outer replaceable group; it and each group opened below are closed by G()
            // in reverse order, four starts and four ends, so the slot table stays balanced on
            // every path.
            composer.e(-1633063017)
            isTraceInProgress()
            // The argument takes bits 7 to 9 of changed and moves them to bits 1 to 3; for changed
            // = 0x80 it is (0x80 shr 6) and 0xe = 0x2.
            val isActive = androidx.compose.foundation.interaction.d_2.a(
                interactionSource,
                composer,
                (changed shr 6) and 0xe
            )
            composer.e(-1877482635)
            // The ORed masks cover bits 1 to 12, so after the same shift and mask this equals the
            // first call's argument; changed = 0x80 again gives 0x2.
            val isHighlighted = androidx.compose.foundation.interaction.d_2.a(
                interactionSource,
                composer,
                (((changed and 0x1c00) or ((changed and 0xe) or (changed and 0x70) or (changed and 0x380))) shr 6) and 0xe
            )
            // A disabled state wins over pressed, and pressed wins over highlighted.
            val color: Long = if (!enabled) {
                colors.j
            } else if (pressed) {
                colors.i
            } else if (isHighlighted.value as Boolean) {
                colors.g
            } else {
                colors.h
            }
            // Enabled colors animate to the target over 150 ms with no delay; disabled ones jump
            // straight to it, and the two branches use distinct group keys so toggling enabled
            // does not reuse the other branch's slots.
            val animatedColor = if (enabled) {
                composer.e(715730990)
                x_2.a(color, tween<Any>(150, 0), composer, 48)
            } else {
                composer.e(715731095)
                BackgroundKt.F(m0_2(color.toULong()), composer)
            }
            composer.G()
            composer.G()
            // The disabled branch below ignores this choice and passes elevation directly.
            var targetElevation = activeElevation
            if (!(isActive.value as Boolean)) {
                targetElevation = elevation
            }
            val animatedElevation = if (enabled) {
                composer.e(-1927801001)
                androidx.compose.animation.core.a_2.a(
                    targetElevation,
                    tween<Any>(150, 0),
                    composer,
                    48
                )
            } else {
                composer.e(-1927800903)
                BackgroundKt.F(Dimension(elevation), composer)
            }
            composer.G()
            // Wraps the combined value in remembered state, so the returned State is updated in
            // place on each recomposition.
            val background: i0_2 = BackgroundKt.F(
                androidx.compose.foundation.g(
                    (animatedElevation.value as Dimension).value,
                    androidx.compose.ui.graphics.n1_2((animatedColor.value as m0_2).a)
                ),
                composer
            )
            composer.G()
            return background
        }

        /** Contrast ratio between the background and the foreground composited over the scrim. */
        @JvmStatic
        fun h(
            alpha: Float,
            foregroundColor: Long,
            backgroundColor: Long,
            scrimColor: Long
        ): Float {
            // Example: an opaque white foreground over a black scrim with an opaque black
            // background gives luminances 1 and 0, so the ratio is (1 + 0.05) / (0 + 0.05) = 21,
            // the largest possible; equal colors give 1.
            val baseColor = o0_2.d(m0_2.b(foregroundColor, alpha), scrimColor)
            // An opaque background replaces baseColor entirely; a translucent one is blended over
            // it.
            val contrastColor = o0_2.d(backgroundColor, baseColor)
            val luminance1 = o0_2.f(contrastColor) + 0.05f
            val luminance2 = o0_2.f(baseColor) + 0.05f
            return Math.max(luminance1, luminance2) / Math.min(luminance1, luminance2)
        }

        /**
         * Escapes arbitrary bytes for protocol buffer text format.
         *
         * @param input the bytes to escape
         * @return the escaped string
         */
        @JvmStatic
        fun i(input: ByteString): String {
            // The capacity is only the unescaped length; escapes grow the builder as needed.
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                // toInt sign-extends, so bytes 0x80 to 0xFF arrive as -128 to -1, fail the
                // printable range check and take the octal branch.
                val b = input.h(i).toInt()
                when (b) {
                    0x07 -> builder.append("\\a")
                    '\b'.code.toByte().toInt() -> builder.append("\\b")
                    '\t'.code.toByte().toInt() -> builder.append("\\t")
                    '\n'.code.toByte().toInt() -> builder.append("\\n")
                    0x0b -> builder.append("\\v")
                    '\u000c'.code.toByte().toInt() -> builder.append("\\f")
                    '\r'.code.toByte().toInt() -> builder.append("\\r")
                    '\\'.code.toByte().toInt() -> builder.append("\\\\")
                    '\''.code.toByte().toInt() -> builder.append("\\\'")
                    '\"'.code.toByte().toInt() -> builder.append("\\\"")
                    else ->
                        if (b >= 0x20 && b <= 0x7e) {
                            builder.append(b.toChar())
                        } else {
                            // Writes three octal digits; ushr plus the 0x3 mask drops the
                            // sign-extension bits, so byte 0xFF (b = -1) becomes \377 and byte
                            // 0x00 becomes \000.
                            builder.append('\\')
                            builder.append((((b ushr 6) and 0x3) + '0'.code).toChar())
                            builder.append((((b ushr 3) and 0x7) + '0'.code).toChar())
                            builder.append(((b and 0x7) + '0'.code).toChar())
                        }
                }
            }
            return builder.toString()
        }

        /** Returns a [ResolvableApiException] if the [Status] has a resolution, else an [ApiException]. */
        @JvmStatic
        fun j(status: Status): ApiException {
            return if (status.v != null) {
                ResolvableApiException(status)
            } else {
                ApiException(status)
            }
        }

        /**
         * Returns true for a watch below API 24, or for a `cn.google` device that passes the
         * version checks.
         */
        @JvmStatic
        fun m(context: Context): Boolean {
            val packageManager = context.packageManager
            // The watch feature is cached in a after the first call; concurrent first calls may
            // each query, storing the same answer.
            if (a == null) {
                a = packageManager.hasSystemFeature("android.hardware.type.watch")
            }
            // || short-circuits, so q() and its package manager query run only when the watch
            // clause is false.
            return (a!! && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ||
                    (q(context) && (!SdkChecks.isAtLeastO() || SdkChecks.isAtLeastR()))
        }

        @JvmStatic
        fun n(node: LayoutNode): q0_2 {
            // A detached node has no owner, so this throws IllegalStateException through error()
            // instead of returning null.
            return node.z
                ?: error("LayoutNode should be attached to an owner")
        }

        /** Packs both floats' bits into one long, the first in the high half. */
        @JvmStatic
        fun e(first: Float, second: Float): Long {
            // The mask keeps a negative second value's sign extension out of the high half: first
            // = 1f and second = -1f give 0x3F800000BF800000, not all ones up top.
            val packed = (first.toBits().toLong() shl 32) or
                    (second.toBits().toLong() and 0xffffffffL)
            DimensionSize
            return packed
        }

        /** Returns `true` if the given [Spanned] object has a span of the given class. */
        @JvmStatic
        fun k(spanned: Spanned, clazz: Class<*>): Boolean {
            // Starting at -1 lets a span that begins at index 0 count as a transition; when no
            // span of clazz starts or ends inside, the call returns length and the result is
            // false, as it is for empty text.
            return spanned.nextSpanTransition(-1, spanned.length, clazz) != spanned.length
        }

        /**
         * Returns true if the device has both the services updater feature and the
         * `cn.google.services` feature.
         */
        @JvmStatic
        fun l(context: Context): Boolean {
            if (c == null) {
                val packageManager = context.packageManager

                // && stops after a false first query, so cn.google.services is checked only on
                // devices with the services updater feature; the combined answer is cached in c.
                c = packageManager.hasSystemFeature("com.google.android.feature.services_updater") &&
                        packageManager.hasSystemFeature("cn.google.services")
            }
            return c!!
        }

        /** Returns the value whose zero-based position equals [index], or 1 if there is none. */
        @JvmStatic
        fun o(index: Int): Int {
            // Example: index 2 finds 3 and returns it; any index outside 0 to 5, such as 7 or -1,
            // falls through to 1, so index 0 and every out-of-range index yield 1.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)

            val length = values.size
            var i = 0
            while (i < length) {
                val current = values[i]
                if (current - 1 == index) {
                    return current
                }
                i++
            }

            return 1
        }

        @JvmStatic
        fun p(context: Context, list: List<ed1>): zzq {
            // Each ed1 keeps its list position: a set c gives the fluid size, otherwise a fixed
            // size from a and b; an empty list yields an empty array.
            val zzqList = list.map { if (it.c) {
                AdSizeSpec.FLUID
            } else {
                AdSizeSpec(it.a, it.b)
            } }.toTypedArray()

            return zzq(context, zzqList)
        }

        /**
         * Returns true if the device has the `cn.google` feature.
         */
        @JvmStatic
        fun q(context: Context): Boolean {
            // Same lazy caching as the watch check, here kept in b.
            if (b == null) {
                b =
                    context.packageManager.hasSystemFeature("cn.google")
            }
            return b!!
        }

        /**
         * Returns the frame size for the given sample rate index and size code, or -1 if either
         * is out of range.
         */
        @JvmStatic
        fun r(header: Int, data: Int): Int {
            // header indexes N, so it must be 0 to 2; the low bit of data is the padding flag and
            // the rest picks one of the 19 entries in Q and R, so data must stay below 38.
            if (header < 0 || header >= 3 || data < 0) {
                return -1
            }
            val bitrateIndex = data shr 1
            if (bitrateIndex >= 19) {
                return -1
            }
            val sampleRate = N[header]
            if (sampleRate == 44100) {
                // At 44.1 kHz the size comes from R, plus one when the low bit is set.
                val isPadded = (data and 1) == 1
                // Example: header 1 (44100 Hz) with data 5 gives index 2 with padding, so (104 +
                // 1) * 2 = 210.
                return (R[bitrateIndex] + (if (isPadded) 1 else 0)) * 2
            }
            val bitrate = Q[bitrateIndex]
            if (sampleRate == 32000) {
                // Example: header 2 with data 4 gives Q[2] = 48, so 48 * 6 = 288; the padding bit
                // is ignored at this rate.
                return bitrate * 6
            }
            // Only 48 kHz reaches here: header 0 with data 4 gives 48 * 4 = 192.
            return bitrate * 4
        }
    }
}

// Library members under the names the shrinker left them, by their public (or, for LayoutNode, internal) names.
private typealias i0_2 = State<*>

/**
 * Opens a replaceable group under key; every call must be matched by G().
 */
private fun e_2.e(key: Int) = startReplaceableGroup(key)

private fun e_2.G() = endReplaceableGroup()

/** Compose's rememberUpdatedState as the shrinker merged it into BackgroundKt, written out on the composer. */
private object BackgroundKt {
    // Reads the current slot: on first composition (Empty) it stores a new MutableState, later it
    // reuses the stored one, and each call overwrites its value; because slots are positional,
    // calls must come in the same order on every composition.
    @Suppress("UNCHECKED_CAST")
    fun F(value: Any?, composer: e_2): i0_2 =
        (composer.rememberedValue().let { if (it === e_2.Empty) mutableStateOf(value).also(composer::updateRememberedValue) else it } as MutableState<Any?>)
            .apply { this.value = value }
}

/** Compose's color helpers (ColorKt) on colors packed as Compose keeps them: d composites over, f is the luminance. */
private object o0_2 {
    /**
     * Both colors unpack from their raw ULong bits, and the composite is packed back the same way.
     */
    fun d(foreground: Long, background: Long): Long =
        m0_2(foreground.toULong()).compositeOver(m0_2(background.toULong())).value.toLong()

    fun f(color: Long): Float = m0_2(color.toULong()).luminance()
}

/**
 * Keeps the color's channels and color space and replaces only alpha.
 */
private fun m0_2.Companion.b(color: Long, alpha: Float): Long = m0_2(color.toULong()).copy(alpha = alpha).value.toLong()

private val m0_2.a: Long
    get() = value.toLong()

private val Status.v: android.app.PendingIntent?
    get() = resolution

/**
 * Null until the node is attached, which n() turns into an error.
 */
private val LayoutNode.z: q0_2?
    get() = owner

private fun ByteString.h(index: Int): Byte = byteAt(index)

private fun AdsConfig.Flags.read(flag: qi): Any? = get(flag)

/** Writes a response's headers as JSON: each name with the array of its values. */
private fun AdUtil.toJson(headers: Map<String, List<String>>): JSONObject {
    // An empty map yields an empty object; each value list becomes a JSONArray in its original
    // order.
    val json = JSONObject()
    for ((name, values) in headers) {
        json.put(name, JSONArray(values))
    }
    return json
}
