/*
 * Collects unrelated helpers on one companion object: builders for billing log payloads, bitmap
 * and shared-flow factories, argument checks, UTF-8 byte decoding into UTF-16 chars, text-range
 * arithmetic, animator timing, a response-to-Profile mapper, and tables of resource attribute ids
 * and reserved analytics names. The helpers do not call one another, except that the UTF-8 writers
 * use isNotTrailingByte and the shared-flow default overload delegates to the checked factory. The
 * class itself implements several callback interfaces with pass-through, no-op or cast-and-call
 * methods and holds no fields. The file-wide suppression lets this code reach library members that
 * Kotlin would otherwise hide as internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics

import androidx.activity.u
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.l_2
import androidx.compose.ui.graphics.n_2
import androidx.compose.ui.text.platform.h_2
import androidx.compose.ui.text.t_2
import androidx.compose.ui.util.packInts

import com.android.billingclient.api.BillingResult as g
import com.google.android.gms.internal.ads.a1_2
import com.google.android.gms.internal.ads.c10
import com.google.android.gms.internal.ads.cj
import com.google.android.gms.internal.ads.f1_2
import com.google.android.gms.internal.ads.gh1
import com.google.android.gms.internal.ads.gx
import com.google.android.gms.internal.ads.i0_2
import com.google.android.gms.internal.ads.kf2
import com.google.android.gms.internal.ads.l0_2
import com.google.android.gms.internal.ads.mi0
import com.google.android.gms.internal.ads.n32
import com.google.android.gms.internal.ads.qm1
import com.google.android.gms.internal.ads.rr
import com.google.android.gms.internal.ads.s40
import com.google.android.gms.internal.ads.sq1
import com.google.android.gms.internal.ads.GenreResponseMapper
import com.google.android.gms.internal.ads.tk
import com.google.android.gms.internal.ads.u92
import com.google.android.gms.internal.ads.vq0
import com.google.android.gms.internal.ads.ze2
import com.google.android.gms.internal.ads.zzgwy
import com.google.android.gms.internal.play_billing.e2_2
import com.google.android.gms.internal.play_billing.h2_2
import com.google.android.gms.internal.play_billing.k2_2
import com.google.android.play.core.assetpacks.w_2
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.entities.Profile
import com.ixdevia.abookpro.remote.entity.response.challenge.ProfileMainInfoResponse

import d3.e0_2
import d3.o_2

import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl

import org.json.JSONObject

import app.core.o0_2

/**
 * Implements ten interfaces at once and declares no fields, so every instance, including the
 * INSTANCE_ values below, behaves the same; each override works only from its arguments or returns
 * a freshly built object.
 */
class CommonUtils() : m6.c_2, l0_2, sq1, n32, mi0, rr, qm1, kf2, w_2, o_2 {

    /**
     * The variant argument is ignored; it delegates to the no-argument constructor, so instances
     * built either way are identical.
     */
    constructor(variant: Int) : this()

    companion object {
        // Builds a nested log payload: a stats message gets the billing response code, debug
        // message and eventId, and is then placed inside an outer message that also gets sourceId.
        // Any exception during building is logged under the "BillingLogger" tag and null is
        // returned instead, so callers must handle a null payload.
        fun createBillingPayload(eventId: Int, sourceId: Int, billResult: g): e2_2? {
            try {
                val payload = e2_2.p()
                val stats = k2_2.p()
                val responseCode = billResult.responseCode
                // Each field write on a builder in this method comes right after a g() call on
                // that same builder; any new field added here should keep that pairing.
                stats.g()
                k2_2.r(stats.b as k2_2, responseCode)
                val debugMessage = billResult.debugMessage
                stats.g()
                k2_2.s(stats.b as k2_2, debugMessage)
                stats.g()
                k2_2.o(stats.b as k2_2, eventId)
                payload.g()
                // The stats builder is finished with c() before it is nested, so all three stats
                // fields must be written before this line.
                e2_2.s(payload.b as e2_2, stats.c() as k2_2)
                payload.g()
                e2_2.o(payload.b as e2_2, sourceId)
                return payload.c() as e2_2
            } catch (ex: Exception) {
                com.google.android.gms.internal.play_billing.d_2.g("BillingLogger", "Unable to create logging payload", ex)
            }
            return null
        }

        // Same pattern as createBillingPayload but with only the sourceId field; on any exception
        // it logs under "BillingLogger" and returns null.
        fun createBillingErrorPayload(sourceId: Int): h2_2? {
            try {
                val pay = h2_2.o()
                pay.g()
                h2_2.q(pay.b as h2_2, sourceId)
                return pay.c() as h2_2
            } catch (ex: Exception) {
                com.google.android.gms.internal.play_billing.d_2.g("BillingLogger", "Unable to create logging payload", ex)
            }
            return null
        }

        // Creates a bitmap of the given size and wraps it in l_2. On API 26 and up, creation goes
        // through c0_2.c, which also takes the colour space. Below 26, Bitmap colour spaces do not
        // exist, so colorSpace is ignored on that path.
        fun createBitmap2(
            width: Int,
            height: Int,
            config: Int = 0,
            hasAlpha: Boolean = true,
            colorSpace: Rgb = ColorSpaces.Srgb
        ): l_2 = if (Build.VERSION.SDK_INT >= 26) {
            val bitmap = c0_2.c(width, height, config, hasAlpha, colorSpace)
            l_2(bitmap)
        } else {
            // Pre-26 path: the integer config is turned into a Bitmap config by n_2.b, and the
            // null DisplayMetrics leaves the bitmap without a display density.
            val bitmap = Bitmap
                .createBitmap(null as DisplayMetrics?, width, height, n_2.b(config))
            // Alpha is applied after creation because this createBitmap overload takes no alpha
            // flag.
            bitmap.setHasAlpha(hasAlpha)
            l_2(bitmap)
        }

        internal fun <T> createSharedFlow(
            replay: Int,
            extraBufferCapacity: Int,
            onBufferOverflow: BufferOverflow
        ): SharedFlowImpl<T> {
            // The require checks throw IllegalArgumentException, so bad arguments fail before any
            // flow is built.
            require(replay >= 0) { "replay cannot be negative, but was $replay" }
            require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
            // With no replay and no extra buffer there is nothing to drop, so only SUSPEND is
            // accepted; for example, replay 0, extraBufferCapacity 0 and DROP_OLDEST fails here.
            require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow === BufferOverflow.SUSPEND) {
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
            }
            val bufferCapacity0 = replay + extraBufferCapacity
            // Example: replay Int.MAX_VALUE plus extraBufferCapacity 1 wraps to a negative Int,
            // and this line turns it back into Int.MAX_VALUE.
            val bufferCapacity = if (bufferCapacity0 < 0) Int.MAX_VALUE else bufferCapacity0 // coerce to MAX_VALUE on overflow
            return SharedFlowImpl(
                replay = replay,
                bufferCapacity = bufferCapacity,
                onBufferOverflow = onBufferOverflow
            )
        }

        // Convenience overload whose defaults give a flow with no replay, no buffer and SUSPEND;
        // it still passes through the same checks.
        internal fun <T> createSharedFlowWithDefaults(
            replay: Int = 0,
            extraBufferCapacity: Int = 0,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
        ): SharedFlowImpl<T> = createSharedFlow(replay, extraBufferCapacity, onBufferOverflow)

        // Packs the float bits into the high half and the flag into the low half.
        fun packFloatAndFlag(value: Float, flag: Boolean): Long {
            // Example: value 1.0f (bits 0x3F800000) with flag true gives 0x3F80000000000001; the
            // masked low half is never negative, so it cannot spill into the high half.
            return ((if (flag) 1L else 0L) and 0xffffffffL) or (java.lang.Float.floatToIntBits(value).toLong() shl 32)
        }

        // Indexes a buffer whose size is a power of two.
        fun bufferAt(buffer: Array<Any?>, index: Long): Any? {
            // The Long index is truncated to Int and masked, so for size 8 index 10 reads slot 2
            // and index 8 wraps to slot 0; if the size is not a power of two, the mask skips
            // slots.
            return buffer[index.toInt() and (buffer.size - 1)]
        }

        // Blocks the calling thread until the task finishes, then returns its result or throws
        // ExecutionException wrapping the task's exception. A null task throws
        // NullPointerException before anything else happens.
        @Throws(InterruptedException::class, ExecutionException::class)
        fun awaitTask(task: tasks.Task<*>?): Any? {
            if (task == null) {
                throw NullPointerException("Task must not be null")
            }
            // An already completed task is answered at once, without registering listeners or
            // waiting.
            if (task.isComplete) {
                if (task.isSuccessful) {
                    return task.result
                } else {
                    throw ExecutionException(task.exception)
                }
            }
            val listener = tasks.BlockingCompletionListener()
            val executor: tasks.DirectExecutor = tasks.TaskExecutors.inlineExecutor

            // The same listener is registered for success and failure on the inline executor, and
            // await() blocks on its latch until one of those callbacks releases it.
            task.addOnSuccessListener(executor, listener)
            task.addOnFailureListener(executor, listener)

            listener.latch.await()

            // The task's state is read again after waking up, so the outcome comes from the task
            // itself and not from which callback fired.
            if (task.isSuccessful) {
                return task.result
            } else {
                throw ExecutionException(task.exception)
            }
        }

        // Rejects a null key or a null value with NullPointerException; the message shows the
        // other half of the entry, and when both are null the key check fires first.
        fun checkEntry(key: Any?, value: Any?) {
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        // Shifts the first range so that it stays valid after the second range is removed.
        fun mergeTextRanges(range1: Long, range2: Long): Long {
            // The result is built only from the f, e and d values read from the two packed ranges;
            // start and end begin as range1's f and e values and each branch below adjusts them.
            var start = t_2.f(range1)
            var end = t_2.e(range1)

            val otherEnd = t_2.e(range1)
            var otherStart = t_2.f(range2)

            // Branch where range2's f value is at or past range1's e value, or range1's f value is
            // at or past range2's e value; both ends move back by range2's d value only when end
            // lies past range2's f value. Example: range1 f,e = 10,15 and range2 f,e,d = 2,5,3
            // give 7,12.
            if (otherStart >= otherEnd || t_2.f(range1) >= t_2.e(range2)) {
                if (end > otherStart) {
                    start -= t_2.d(range2)
                    end -= t_2.d(range2)
                }
            } else if (otherStart <= t_2.f(range1) &&
                t_2.e(range1) <= t_2.e(range2)
            ) {
                // Here range2's f value is at or before range1's and range1's e value is at or
                // before range2's, so start and end both collapse onto range2's f value, giving an
                // empty result.
                start = t_2.f(range2)
                end = start
            } else if (t_2.f(range1) <= otherStart &&
                t_2.e(range2) <= t_2.e(range1)
            ) {
                // Here range1's f and e values enclose range2's, so only end moves back by
                // range2's d value while start stays.
                end -= t_2.d(range2)
            } else if (start >= t_2.e(range2) || otherStart > start) {
                // Partial overlap where range2 begins after start: end is cut back to range2's f
                // value and start is kept.
                end = t_2.f(range2)
            } else {
                // Remaining partial overlap, where range2 begins before start: start moves to
                // range2's f value and end moves back by range2's d value, with otherStart reused
                // to hold that amount.
                start = t_2.f(range2)
                otherStart = t_2.d(range2)
                end -= otherStart
            }
            // packInts puts start in the high 32 bits and end in the low 32 bits of the returned
            // Long.
            return packInts(start, end)
        }

        val DEFAULT_HELPER: h_2 = h_2(false)

        // Attribute ids in a fixed order; a TypedArray read with this array is indexed by each
        // attribute's position here, so reordering entries shifts every index.
        val LOTTIE_ANIMATION_VIEW_STYLEABLE = intArrayOf(
            R.attr.lottie_autoPlay, R.attr.lottie_cacheComposition, R.attr.lottie_clipToCompositionBounds, R.attr.lottie_colorFilter, R.attr.lottie_enableMergePathsForKitKatAndAbove, R.attr.lottie_fallbackRes, R.attr.lottie_fileName, R.attr.lottie_ignoreDisabledSystemAnimations, R.attr.lottie_imageAssetsFolder, R.attr.lottie_loop, R.attr.lottie_progress, R.attr.lottie_rawRes, R.attr.lottie_renderMode, R.attr.lottie_repeatCount, R.attr.lottie_repeatMode, R.attr.lottie_speed, R.attr.lottie_url
        )

        // Adds one to values 0 through 13, for example 5 gives 6; any other value, including
        // negatives and 14, gives 0.
        val Int.oneBased: Int
            get() = when (this) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                9 -> 10
                10 -> 11
                11 -> 12
                12 -> 13
                13 -> 14
                else -> 0
            }

        val DEFAULT_CACHE = cj(0)

        // Each INSTANCE_ value is a separate CommonUtils object, but since the class has no state
        // they all behave the same.
        val INSTANCE_V = CommonUtils()

        // Decodes a four-byte UTF-8 sequence into two UTF-16 chars written at resultSize and
        // resultSize + 1, so resultChars needs room for both. Invalid input throws zzgwy.b()
        // before anything is written.
        @Throws(zzgwy::class)
        fun writeUtf8FourBytes(b0: Byte, b1: Byte, b2: Byte, b3: Byte, resultChars: CharArray, resultSize: Int) {
            // The b1 + 112 + (b0 shl 28) test rejects overlong and out-of-range leads: for b0
            // 0xF0, b0 shl 28 is 0, and b1 below 0x90 makes the sum negative; for b0 0xF4, it adds
            // 2^30, and b1 of 0x90 or more pushes shr 30 to 1.
            if (isNotTrailingByte(b1) || (b1 + 112 + (b0.toInt() shl 28)) shr 30 != 0 || isNotTrailingByte(b2) || isNotTrailingByte(b3)) {
                throw zzgwy.b()
            }
            // Takes the low 3 bits of b0 and the low 6 bits of each trailing byte; for example, F0
            // 9F 98 80 gives code point 0x1F600.
            val codePoint = ((b0.toInt() and 7) shl 18) or ((b1.toInt() and 63) shl 12) or ((b2.toInt() and 63) shl 6) or (b3.toInt() and 63)
            // Example: 0x1F600 ushr 10 is 0x7D, and adding 55232 gives 0xD83D; the low 10 bits,
            // 0x200, plus 56320 give 0xDE00.
            resultChars[resultSize] = (codePoint ushr 10)
                .plus(55232)
                .toChar() /* Leading surrogate. */
            resultChars[resultSize + 1] = (codePoint and 1023)
                .plus(56320)
                .toChar() /* Trailing surrogate. */
        }

        // The message is passed to c10.b only when the flag read from tk.a is true; otherwise the
        // call does nothing.
        fun logIfEnabled(message: String) {
            if (tk.a.e() as Boolean) {
                c10.b(message)
            }
        }

        // Decodes a three-byte UTF-8 sequence into one char at resultSize. It throws zzgwy.b()
        // when either continuation byte is not a trailing byte, or when the lead-byte limits below
        // are broken.
        @Throws(zzgwy::class)
        fun writeUtf8ThreeBytes(b0: Byte, b1: Byte, b2: Byte, resultChars: CharArray, resultSize: Int) {
            if (!isNotTrailingByte(b1)) {
                // Lead byte 0xE0 (-32) needs b1 of at least 0xA0 (-96); smaller values would be an
                // overlong encoding.
                if (b0.toInt() == -32) {
                    if (b1 < -96) {
                        throw zzgwy.b()
                    }
                }
                // Lead byte 0xED (-19) needs b1 below 0xA0, which excludes the UTF-16 surrogate
                // range.
                if (b0.toInt() == -19) {
                    if (b1 >= -96) {
                        throw zzgwy.b()
                    }
                }
                if (!isNotTrailingByte(b2)) {
                    // Example: E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
                    resultChars[resultSize] =
                        (((b0.toInt() and 0xf) shl 12) or ((b1.toInt() and 0x3f) shl 6) or (b2.toInt() and 0x3f)).toChar()
                    return
                }
            }
            // Reached when b1 or b2 is not a trailing byte.
            throw zzgwy.b()
        }

        val INSTANCE_W = CommonUtils()
        val DEFAULT_LISTENER = vq0(1)

        val DEFAULT_CALLBACK = gh1()

        // Zero passes; only negatives throw IllegalArgumentException, with name used in the
        // message.
        fun checkNotNegative(number: Int, name: String) {
            require(number >= 0) { "$name cannot be negative but was: $number" }
        }

        // Same rule as checkNotNegative but for a Long distance: zero passes and negatives throw
        // IllegalArgumentException.
        fun checkDistance(distance: Long) {
            require(distance >= 0) { "distance cannot be negative but was: $distance" }
        }

        // Unlike checkNotNegative, zero also fails here.
        fun checkPositive(number: Int, name: String) {
            require(number > 0) { "$name must be positive but was: $number" }
        }

        // Uses check, so a false flag throws IllegalStateException instead of
        // IllegalArgumentException.
        fun checkCanRemove(canRemove: Boolean) {
            check(canRemove) { "no calls to next() since the last call to remove()" }
        }

        // Example: animators with delay 100 and duration 200, and with delay 0 and duration 250,
        // give maxDuration 300. An empty list gives a zero-length delay animator.
        fun playAnimatorsTogether(set: AnimatorSet, animators: ArrayList<Animator>) {
            var maxDuration = 0L
            val numAnimators = animators.size
            for (i in 0 until numAnimators) {
                val animator = animators[i]
                maxDuration = Math.max(maxDuration, animator.startDelay + animator.duration)
            }
            // Now that we know the maxDuration, create and insert a ValueAnimator with that
            // duration and no values. This ensures that the overall AnimatorSet lasts as long
            // as its longest animator.
            val delayAnimator: ValueAnimator = ValueAnimator.ofInt(0, 0)
            delayAnimator.duration = maxDuration
            // The caller's list is changed in place: the delay animator is inserted at index 0, so
            // every later index shifts up by one.
            animators.add(0, delayAnimator)
            set.playTogether(animators)
        }

        val INSTANCE_Z = CommonUtils()
        val INSTANCE_N = CommonUtils()

        val DEFAULT_LOCK = u()

        // Trailing UTF-8 bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so anything above
        // -65, including ASCII bytes, is not a trailing byte.
        fun isNotTrailingByte(b: Byte): Boolean = b > -65

        // Fifteen long names of user properties treated as reserved.
        val RESERVED_USER_PROPERTIES = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )
        // Fifteen short names in the same order as the long names above; _sno and _sid each appear
        // twice, once beside the ga_session entries and once beside the plain session entries.
        val RESERVED_PARAM_NAMES = arrayOf("_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid")
        val INSTANCE_R = CommonUtils()
        // Like the other styleable arrays below, this one mixes framework android.R.attr ids with
        // the app's R.attr ids, and its order sets the TypedArray index of each attribute.
        val ACTION_BAR_STYLEABLE = intArrayOf(
            R.attr.background, R.attr.backgroundSplit, R.attr.backgroundStacked, R.attr.contentInsetEnd, R.attr.contentInsetEndWithActions, R.attr.contentInsetLeft, R.attr.contentInsetRight, R.attr.contentInsetStart, R.attr.contentInsetStartWithNavigation, R.attr.customNavigationLayout, R.attr.displayOptions, R.attr.divider, R.attr.elevation, R.attr.height, R.attr.hideOnContentScroll, R.attr.homeAsUpIndicator, R.attr.homeLayout, R.attr.icon, R.attr.indeterminateProgressStyle, R.attr.itemPadding, R.attr.logo, R.attr.navigationMode, R.attr.popupTheme, R.attr.progressBarPadding, R.attr.progressBarStyle,
            R.attr.subtitle, R.attr.subtitleTextStyle, R.attr.title, R.attr.titleTextStyle
        )

        val LAYOUT_GRAVITY_STYLEABLE = intArrayOf(android.R.attr.layout_gravity)
        val MIN_WIDTH_STYLEABLE = intArrayOf(android.R.attr.minWidth)
        val ACTION_MODE_STYLEABLE = intArrayOf(
            R.attr.background, R.attr.backgroundSplit, R.attr.closeItemLayout, R.attr.height, R.attr.subtitleTextStyle, R.attr.titleTextStyle
        )
        val ALERT_DIALOG_STYLEABLE = intArrayOf(
            android.R.attr.layout, R.attr.buttonIconDimen, R.attr.buttonPanelSideLayout, R.attr.listItemLayout, R.attr.listLayout, R.attr.multiChoiceItemLayout, R.attr.showTitle, R.attr.singleChoiceItemLayout
        )
        val IMAGE_VIEW_STYLEABLE =
            intArrayOf(android.R.attr.src, R.attr.srcCompat, R.attr.tint, R.attr.tintMode)
        val SEEK_BAR_STYLEABLE =
            intArrayOf(android.R.attr.thumb, R.attr.tickMark, R.attr.tickMarkTint, R.attr.tickMarkTintMode)
        val TEXT_APPEARANCE_STYLEABLE = intArrayOf(
            android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd
        )
        val AUTOSIZE_TEXT_STYLEABLE = intArrayOf(
            android.R.attr.textAppearance, R.attr.autoSizeMaxTextSize, R.attr.autoSizeMinTextSize, R.attr.autoSizePresetSizes, R.attr.autoSizeStepGranularity, R.attr.autoSizeTextType, R.attr.drawableBottomCompat, R.attr.drawableEndCompat, R.attr.drawableLeftCompat, R.attr.drawableRightCompat, R.attr.drawableStartCompat, R.attr.drawableTint, R.attr.drawableTintMode, R.attr.drawableTopCompat, R.attr.emojiCompatEnabled, R.attr.firstBaselineToTopHeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.lastBaselineToBottomHeight, R.attr.lineHeight, R.attr.textAllCaps,
            R.attr.textLocale
        )
        val APP_THEME_STYLEABLE = intArrayOf(
            android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, R.attr.actionBarDivider, R.attr.actionBarItemBackground, R.attr.actionBarPopupTheme, R.attr.actionBarSize, R.attr.actionBarSplitStyle, R.attr.actionBarStyle, R.attr.actionBarTabBarStyle, R.attr.actionBarTabStyle, R.attr.actionBarTabTextStyle, R.attr.actionBarTheme, R.attr.actionBarWidgetTheme, R.attr.actionButtonStyle, R.attr.actionDropDownStyle, R.attr.actionMenuTextAppearance, R.attr.actionMenuTextColor, R.attr.actionModeBackground, R.attr.actionModeCloseButtonStyle,
            R.attr.actionModeCloseContentDescription, R.attr.actionModeCloseDrawable, R.attr.actionModeCopyDrawable, R.attr.actionModeCutDrawable, R.attr.actionModeFindDrawable, R.attr.actionModePasteDrawable, R.attr.actionModePopupWindowStyle, R.attr.actionModeSelectAllDrawable, R.attr.actionModeShareDrawable, R.attr.actionModeSplitBackground, R.attr.actionModeStyle, R.attr.actionModeTheme, R.attr.actionModeWebSearchDrawable, R.attr.actionOverflowButtonStyle, R.attr.actionOverflowMenuStyle, R.attr.activityChooserViewStyle, R.attr.alertDialogButtonGroupStyle,
            R.attr.alertDialogCenterButtons, R.attr.alertDialogStyle, R.attr.alertDialogTheme, R.attr.autoCompleteTextViewStyle, R.attr.borderlessButtonStyle, R.attr.buttonBarButtonStyle, R.attr.buttonBarNegativeButtonStyle, R.attr.buttonBarNeutralButtonStyle, R.attr.buttonBarPositiveButtonStyle, R.attr.buttonBarStyle, R.attr.buttonStyle, R.attr.buttonStyleSmall, R.attr.checkboxStyle, R.attr.checkedTextViewStyle, R.attr.colorAccent, R.attr.colorBackgroundFloating, R.attr.colorButtonNormal,
            R.attr.colorControlActivated, R.attr.colorControlHighlight, R.attr.colorControlNormal, R.attr.colorError, R.attr.colorPrimary, R.attr.colorPrimaryDark, R.attr.colorSwitchThumbNormal, R.attr.controlBackground, R.attr.dialogCornerRadius, R.attr.dialogPreferredPadding, R.attr.dialogTheme, R.attr.dividerHorizontal, R.attr.dividerVertical, R.attr.dropDownListViewStyle, R.attr.dropdownListPreferredItemHeight, R.attr.editTextBackground, R.attr.editTextColor, R.attr.editTextStyle, R.attr.homeAsUpIndicator,
            R.attr.imageButtonStyle, R.attr.listChoiceBackgroundIndicator, R.attr.listChoiceIndicatorMultipleAnimated, R.attr.listChoiceIndicatorSingleAnimated, R.attr.listDividerAlertDialog, R.attr.listMenuViewStyle, R.attr.listPopupWindowStyle, R.attr.listPreferredItemHeight, R.attr.listPreferredItemHeightLarge, R.attr.listPreferredItemHeightSmall, R.attr.listPreferredItemPaddingEnd, R.attr.listPreferredItemPaddingLeft, R.attr.listPreferredItemPaddingRight, R.attr.listPreferredItemPaddingStart, R.attr.panelBackground, R.attr.panelMenuListTheme, R.attr.panelMenuListWidth, R.attr.popupMenuStyle, R.attr.popupWindowStyle, R.attr.radioButtonStyle, R.attr.ratingBarStyle, R.attr.ratingBarStyleIndicator, R.attr.ratingBarStyleSmall,
            R.attr.searchViewStyle, R.attr.seekBarStyle, R.attr.selectableItemBackground, R.attr.selectableItemBackgroundBorderless, R.attr.spinnerDropDownItemStyle, R.attr.spinnerStyle, R.attr.switchStyle, R.attr.textAppearanceLargePopupMenu, R.attr.textAppearanceListItem, R.attr.textAppearanceListItemSecondary, R.attr.textAppearanceListItemSmall, R.attr.textAppearancePopupMenuHeader, R.attr.textAppearanceSearchResultSubtitle, R.attr.textAppearanceSearchResultTitle,
            R.attr.textAppearanceSmallPopupMenu, R.attr.textColorAlertDialogListItem, R.attr.textColorSearchUrl, R.attr.toolbarNavigationButtonStyle, R.attr.toolbarStyle, R.attr.tooltipForegroundColor, R.attr.tooltipFrameBackground, R.attr.viewInflaterClass, R.attr.windowActionBar, R.attr.windowActionBarOverlay, R.attr.windowActionModeOverlay, R.attr.windowFixedHeightMajor, R.attr.windowFixedHeightMinor, R.attr.windowFixedWidthMajor, R.attr.windowFixedWidthMinor, R.attr.windowMinWidthMajor, R.attr.windowMinWidthMinor,
            R.attr.windowNoTitle
        )
        val ALLOW_STACKING_STYLEABLE = intArrayOf(R.attr.allowStacking)
        val CHECK_MARK_STYLEABLE =
            intArrayOf(android.R.attr.checkMark, R.attr.checkMarkCompat, R.attr.checkMarkTint, R.attr.checkMarkTintMode)
        val COMPOUND_BUTTON_STYLEABLE =
            intArrayOf(android.R.attr.button, R.attr.buttonCompat, R.attr.buttonTint, R.attr.buttonTintMode)
        val LINEAR_LAYOUT_STYLEABLE = intArrayOf(
            android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, R.attr.divider, R.attr.dividerPadding, R.attr.measureWithLargestChild, R.attr.showDividers
        )
        val DROP_DOWN_ITEM_STYLEABLE =
            intArrayOf(android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset)
        val MENU_GROUP_STYLEABLE = intArrayOf(
            android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior
        )
        val MENU_ITEM_STYLEABLE = intArrayOf(
            android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, R.attr.actionLayout, R.attr.actionProviderClass, R.attr.actionViewClass, R.attr.alphabeticModifiers, R.attr.contentDescription, R.attr.iconTint, R.attr.iconTintMode,
            R.attr.numericModifiers, R.attr.showAsAction, R.attr.tooltipText
        )
        val MENU_VIEW_STYLEABLE = intArrayOf(
            android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, R.attr.preserveIconSpacing, R.attr.subMenuArrow
        )
        val POPUP_WINDOW_STYLEABLE =
            intArrayOf(android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, R.attr.overlapAnchor)
        val PANEL_PADDING_STYLEABLE = intArrayOf(R.attr.paddingBottomNoButtons, R.attr.paddingTopNoTitle)
        val SEARCH_VIEW_STYLEABLE = intArrayOf(
            android.R.attr.textAppearance, android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.hint, android.R.attr.inputType, android.R.attr.imeOptions, R.attr.animateMenuItems, R.attr.animateNavigationIcon, R.attr.autoShowKeyboard, R.attr.closeIcon, R.attr.commitIcon, R.attr.defaultQueryHint, R.attr.goIcon, R.attr.headerLayout, R.attr.hideNavigationIcon, R.attr.iconifiedByDefault, R.attr.layout, R.attr.queryBackground, R.attr.queryHint, R.attr.searchHintIcon, R.attr.searchIcon, R.attr.searchPrefixText, R.attr.submitBackground, R.attr
                .suggestionRowLayout, R.attr.useDrawerArrowDrawable, R.attr.voiceIcon
        )
        val SPINNER_STYLEABLE =
            intArrayOf(android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, R.attr.popupTheme)
        val SWITCH_STYLEABLE = intArrayOf(
            android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb, R.attr.showText, R.attr.splitTrack, R.attr.switchMinWidth, R.attr.switchPadding, R.attr.switchTextAppearance, R.attr.thumbTextPadding, R.attr.thumbTint, R.attr.thumbTintMode, R.attr.track, R.attr.trackTint, R.attr.trackTintMode
        )
        // fontFamily appears twice, once from the framework namespace and once from the app
        // namespace, so the two are read as separate indices.
        val TEXT_APPEARANCE_ATTRS = intArrayOf(
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale
        )
        val TOOLBAR_STYLEABLE = intArrayOf(
            android.R.attr.gravity, android.R.attr.minHeight, R.attr.buttonGravity, R.attr.collapseContentDescription, R.attr.collapseIcon, R.attr.contentInsetEnd, R.attr.contentInsetEndWithActions, R.attr.contentInsetLeft, R.attr.contentInsetRight, R.attr.contentInsetStart, R.attr.contentInsetStartWithNavigation, R.attr.logo, R.attr.logoDescription, R.attr.maxButtonHeight, R.attr.menu, R.attr.navigationContentDescription, R.attr.navigationIcon, R.attr.popupTheme, R.attr.subtitle, R.attr.subtitleTextAppearance, R.attr.subtitleTextColor, R.attr.title, R.attr.titleMargin, R.attr.titleMarginBottom, R.attr.titleMarginEnd, R.attr.titleMarginStart,
            R.attr.titleMarginTop, R.attr.titleMargins, R.attr.titleTextAppearance, R.attr.titleTextColor
        )
        // theme is listed from both namespaces as well, at separate positions.
        val VIEW_STYLEABLE =
            intArrayOf(android.R.attr.theme, android.R.attr.focusable, R.attr.paddingEnd, R.attr.paddingStart, R.attr.theme)
        val BACKGROUND_TINT_STYLEABLE =
            intArrayOf(android.R.attr.background, R.attr.backgroundTint, R.attr.backgroundTintMode)
        val INCLUDE_STYLEABLE = intArrayOf(android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId)

        val NO_VALUE = o0_2("NO_VALUE", 5)

        // Copies a remote profile response into a Profile. Missing numbers become -1, missing
        // strings become empty, and missing genres become an empty list; each present genre goes
        // through GenreResponseMapper.map.
        fun toProfile(response: ProfileMainInfoResponse): Profile {
            val id = response.id ?: -1L
            val email = response.email ?: ""
            val userName = response.userName ?: ""
            val lastName = response.lastName ?: ""
            val avatar = response.avatar ?: ""
            val genres = response.genres?.map { genre ->
                GenreResponseMapper.map(genre)
            } ?: emptyList()
            val score = response.score ?: -1L
            val level = response.level ?: ""
            val status = response.status ?: -1L
            val facebookId = response.facebookId ?: -1L
            val challengesCount = response.challengesCount ?: -1L
            val winsCount = response.winsCount ?: -1L
            val rating = response.rating ?: -1L
            // The three book counts default to the Int -1, while the other numeric fields default
            // to the Long -1L.
            val readingBooksCount = response.readingBookCount ?: -1
            val favoriteBooksCount = response.favoriteBookCount ?: -1
            val loadedBooksCount = response.loadedBookCount ?: -1
            // Arguments are positional, so their order must match Profile's constructor parameter
            // order.
            return Profile(
                id, email, userName, lastName,
                avatar, genres, score, level,
                status, facebookId, challengesCount,
                winsCount, rating, readingBooksCount,
                favoriteBooksCount, loadedBooksCount
            )
        }
    }

    /**
     * Turns the bytes held by the incoming resource into a new i6.b_2 resource. The options
     * argument is not read.
     */
    override fun e(resource: com.bumptech.glide.load.engine.t_2, options: b6.d_2): com.bumptech.glide.load.engine.t_2 {
        // The read-only view gets its own position and limit, so reading from it does not move the
        // source buffer.
        val imageBuffer: ByteBuffer =
            (resource.get() as l6.c_2).a.a.a.b().asReadOnlyBuffer()
        val safeArray: u6.a_2.b_2? = if (!imageBuffer.isReadOnly && imageBuffer.hasArray()) {
            u6.a_2.b_2(imageBuffer.array(), imageBuffer.arrayOffset(), imageBuffer.limit())
        } else {
            null
        }
        // Reuse the backing array only when it covers the whole buffer, otherwise copy it.
        val bytes: ByteArray = if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.size) {
            imageBuffer.array()
        } else {
            // The copy path reads exactly limit bytes from position 0 through a second read-only
            // view; the cast to Buffer makes position() resolve to the base-class method, which
            // some older Java runtimes require.
            val copy = imageBuffer.asReadOnlyBuffer()
            val result = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(result)
            result
        }
        // The resulting array, whether shared or copied, is handed to i6.b_2 as the new resource.
        return i6.b_2(bytes)
    }

    /**
     * Returns the first argument unchanged and ignores the string.
     */
    override fun a(something: Int, o: String): Int {
        return something
    }

    /**
     * The error is ignored.
     */
    override fun j(error: Throwable) {

    }

    /**
     * Returns 1 for codecs whose name field starts with "OMX.google", the prefix of Android's
     * built-in software codecs, and 0 otherwise; a codec that is not a ze2 throws
     * ClassCastException.
     */
    override fun d_5(codec: Any?): Int {
        return if ((codec as ze2).a.startsWith("OMX.google")) 1 else 0
    }

    /**
     * Does nothing with the given seek map.
     */
    override fun k(seekMap: d3.c0_2) {

    }

    /**
     * No-op.
     */
    override fun n() {

    }

    /**
     * Wraps the JSON object in a new gx on every call.
     */
    override fun b(json: JSONObject): Any? {
        return gx(json)
    }

    /**
     * Ignores both ids and returns a new d3.l_2 on every call.
     */
    override fun t(trackId: Int, trackType: Int): e0_2 {
        return d3.l_2()
    }

    /**
     * Expects an s40 and calls destroy on it; any other type throws ClassCastException.
     */
    override fun c(resource: Any?) {
        (resource as s40).destroy()
    }

    /**
     * No-op.
     */
    override fun v() {

    }

    /**
     * Does nothing with the given result.
     */
    override fun w(result: a1_2) {

    }

    /**
     * Expects the overlay o_2 type and calls its A0 method; other types throw ClassCastException.
     */
    override fun d(overlay: Any?) {
        (overlay as com.google.android.gms.ads.internal.overlay.o_2).A0()
    }

    /**
     * Ignores both ids and returns a new i0_2 on every call.
     */
    override fun x(trackId: Int, trackType: Int): f1_2 {
        return i0_2()
    }

    /**
     * Returns a new u92 on every call.
     */
    override fun zza_2(): Any? {
        return u92()
    }
}
