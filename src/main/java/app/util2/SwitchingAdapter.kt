/*
 * Holds one class whose constructor sets kind and fills payload and holder, and whose methods cast
 * those two fields to the types that kind stored. Method a scans up to 20000 bytes of input, held
 * in an xf1 buffer, for marker 442 and the time that follows it, to pick a position for a target
 * time. Methods c and j either fold a list of futures through uq1 or fail them, and j then posts
 * SwitchRunnable kind 1. setSlot and lookupByToolType serve the kind 0 table keyed by MotionEvent
 * tool type.
 */
package app.util2

import android.view.MotionEvent

import androidx.compose.runtime.k1_2

import app.ads.SwitchRunnable

import com.google.android.gms.internal.ads.a0_2
import com.google.android.gms.internal.ads.b0_2
import com.google.android.gms.internal.ads.dd0
import com.google.android.gms.internal.ads.dl1
import com.google.android.gms.internal.ads.e0_2
import com.google.android.gms.internal.ads.ed0
import com.google.android.gms.internal.ads.f41
import com.google.android.gms.internal.ads.f6_2
import com.google.android.gms.internal.ads.fd0
import com.google.android.gms.internal.ads.g6_2
import com.google.android.gms.internal.ads.gd0
import com.google.android.gms.internal.ads.gk1
import com.google.android.gms.internal.ads.l10
import com.google.android.gms.internal.ads.ob_2
import com.google.android.gms.internal.ads.q10
import com.google.android.gms.internal.ads.r10
import com.google.android.gms.internal.ads.sh0
import com.google.android.gms.internal.ads.sq1
import com.google.android.gms.internal.ads.u31
import com.google.android.gms.internal.ads.uq1
import com.google.android.gms.internal.ads.xf1
import com.google.common.util.concurrent.ListenableFuture as l_2

import com.ixdevia.abookpro.repository.books.BooksRepository
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository

import dispatchers.DispatcherProvider

import java.util.Arrays
import java.util.Collections
import java.util.HashMap

import util.Checks

import values.ValueSource

/**
 * Plays one of several roles, chosen by [kind] when it is constructed.
 */
class SwitchingAdapter : b0_2, sq1, sh0 {
    /**
     * Each constructor sets this once, to 0, 1, 2, 3, 6, 7 or 8. Methods c and j test only for 2
     * and send every other value down the gd0 path.
     */
    @JvmField
    val kind: Int
    @JvmField
    val payload: Any?
    @JvmField
    val holder: Any?

    constructor(payload: r10, holder: q10) {
        this.kind = 2
        this.payload = payload
        this.holder = holder
    }

    constructor(holder: gd0, payload: f41) {
        this.kind = 3
        this.payload = payload
        this.holder = holder
    }

    constructor(payload: gk1) {
        this.kind = 1
        this.payload = payload
        this.holder = xf1()
    }

    constructor(payload: BooksRepository, holder: DispatcherProvider) {
        this.kind = 8
        this.payload = payload
        this.holder = holder
    }

    constructor(payload: MyBooksRepository, holder: DispatcherProvider) {
        this.kind = 7
        this.payload = payload
        this.holder = holder
    }

    constructor(payload: ValueSource) {
        this.kind = 6
        this.payload = payload
        this.holder = Collections.synchronizedMap(HashMap<Any?, Any?>())
    }

    /**
     * Kind 0: payload is a fixed-size list of five nulls that setSlot fills, and fallback is what
     * lookupByToolType returns for an empty slot.
     */
    constructor(fallback: Any?) {
        this.kind = 0
        this.payload = Arrays.asList<Any?>(null, null, null, null, null)
        this.holder = fallback
    }

    /**
     * index must lie in 0..4, and a second value for a slot that is already filled fails
     * Checks.checkState.
     */
    fun setSlot(index: Int, value: Any?) {
        Checks.checkArgument(index in 0..4)
        @Suppress("UNCHECKED_CAST")
        val list = payload as MutableList<Any?>
        Checks.checkState(null, list[index] == null)
        list[index] = value
    }

    override fun a(input: e0_2, timeUs: Long): a0_2 {
        val offset = input.d
        // Reads at most 20000 bytes starting at input.d, and fewer near input.c; for example, if
        // 5000 bytes remain, 5000 are read.
        val len = Math.min(20000L, input.c - offset).toInt()
        val buffer = holder as xf1
        buffer.b(len)
        input.F(buffer.a, 0, len, false)

        var target = -1
        // The value -9_223_372_036_854_775_807 marks "no time yet" here, and g6_2.a also returns
        // it when it finds no time.
        var bestRawUs = -9_223_372_036_854_775_807L
        var bestRawUsPos = -1
        while (true) {
            if (buffer.c - buffer.b < 4) {
                if (bestRawUs != -9_223_372_036_854_775_807L) {
                    return a0_2(-2, bestRawUs, offset + target)
                }
                return a0_2.d
            }
            if (f6_2.e(buffer.a, buffer.b) != 442) {
                buffer.f(1)
                continue
            }
            buffer.f(4)
            val scrRawUs = g6_2.a(buffer)
            if (scrRawUs != -9_223_372_036_854_775_807L) {
                val scrUs = (payload as gk1).b(scrRawUs)
                // A time at or before timeUs that lies within 100000 of it ends the scan at once,
                // and an older time becomes the candidate. For example, with timeUs 1000000, a
                // time of 950000 returns here, while 850000 is remembered and scanning goes on.
                if (scrUs <= timeUs) {
                    if (scrUs + 100_000L > timeUs) {
                        return a0_2.a(offset + buffer.b)
                    }
                    bestRawUs = scrUs
                    bestRawUsPos = buffer.b
                } else {
                    if (bestRawUs == -9_223_372_036_854_775_807L) {
                        return a0_2(-1, scrUs, offset)
                    }
                    return a0_2.a(offset + bestRawUsPos)
                }
            }
            // limit is the end of the loaded data. If the rest of the block cannot be skipped, the
            // position jumps to limit so the next turn of the loop ends the scan.
            val limit = buffer.c
            // Skips the rest of the current pack; false when the pack runs past the loaded data.
            val reachedNextPack = run skipPack@{
                // This step needs 10 bytes: 9 are skipped, and the low three bits of the next
                // value give how many more to skip. An optional 443 block follows, which is
                // skipped by its length.
                if (buffer.c - buffer.b >= 10) {
                    buffer.f(9)
                    val headerLength = buffer.l() and 7
                    if (buffer.c - buffer.b >= headerLength) {
                        buffer.f(headerLength)
                        if (buffer.c - buffer.b >= 4) {
                            if (f6_2.e(buffer.a, buffer.b) == 443) {
                                buffer.f(4)
                                val packetLength = buffer.o()
                                if (buffer.c - buffer.b < packetLength) {
                                    return@skipPack false
                                }
                                buffer.f(packetLength)
                            }
                            // After that, each block whose code shifted right by 8 equals 1 is
                            // skipped by its length, capped at limit. The loop stops with true at
                            // 442, 441, any other code, or when fewer than 4 bytes remain.
                            while (true) {
                                if (buffer.c - buffer.b < 4) {
                                    return@skipPack true
                                }
                                val startCode = f6_2.e(buffer.a, buffer.b)
                                if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                                    return@skipPack true
                                }
                                buffer.f(4)
                                if (buffer.c - buffer.b < 2) {
                                    return@skipPack false
                                }
                                val pesLength = buffer.o()
                                buffer.e(minOf(buffer.c, buffer.b + pesLength))
                            }
                        }
                    }
                }
                false
            }
            if (!reachedNextPack) {
                buffer.e(limit)
            }
            // target is the position after the last handled marker, and a -2 result reports it
            // together with bestRawUs.
            target = buffer.b
        }
    }

    /**
     * Kind 2 hands the result to r10. Otherwise the futures in res.a are folded in list order into
     * one chain, starting from uq1.K(null) and built with uq1.J and uq1.N on owner.a, and uq1.R
     * attaches k1_2 to the end of the chain. A null or empty list instead runs ob_2 on owner.a.
     */
    override fun c(result: Any?) {
        when (kind) {
            2 -> (payload as r10).d(result)
            else -> run {
                val res = result as dd0
                val list = res.a
                val taskCompletionSource = payload as sq1
                val owner = holder as gd0
                if (list != null && list.isNotEmpty()) {
                    var callback: l_2<Any?> = uq1.K(null)
                    @Suppress("UNCHECKED_CAST")
                    for (task in list as List<l_2<Any?>>) {
                        callback =
                            uq1.N(uq1.J(callback, Throwable::class.java, ed0(taskCompletionSource, 0), owner.a), fd0(owner, taskCompletionSource, task), owner.a)
                    }
                    uq1.R(callback, k1_2(3, owner, taskCompletionSource), owner.a)
                } else {
                    owner.a.execute(ob_2(taskCompletionSource, 1))
                }
            }
        }
    }

    /**
     * Kind 2 calls q10.r. Otherwise the completion source fails with th, and SwitchRunnable kind 1
     * is posted to l10.e, which sets owner.d to false.
     */
    override fun j(th: Throwable) {
        when (kind) {
            2 -> (holder as q10).r()
            else -> {
                val taskCompletionSource = payload as sq1
                taskCompletionSource.j(th)
                val owner = holder as gd0
                l10.e.execute(SwitchRunnable(owner, 1))
            }
        }
    }

    override fun b() {
        val buffer = holder as xf1
        buffer.c(dl1.f, 0)
    }

    override fun d(target: Any?) {
        (target as u31).f(payload as String, holder as String)
    }

    /**
     * Kind 0 only: the tool type of pointer 0 indexes the list, and holder is returned when that
     * slot is null. A tool type above 4 throws from the list access.
     */
    fun lookupByToolType(ev: MotionEvent): Any? {
        @Suppress("UNCHECKED_CAST")
        return (payload as List<Any?>)[ev.getToolType(0)] ?: holder
    }
}
