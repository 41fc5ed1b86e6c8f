/*
 * Plays several unrelated roles, selected by what the constructor stores in delegate. With an
 * array of SequenceableLoader, it merges many loaders into one, using Long.MIN_VALUE as the marker
 * for a loader with nothing left to load. With a CountDownLatch(1), the task success, failure and
 * cancel callbacks each release the latch. The overlay-event and zza methods cast delegate to
 * other types, so each method works only with the matching constructor.
 */
package app.media2

import adclient.ClientRegistry
import android.text.TextUtils
import androidx.media3.exoplayer.LoadingInfo
import androidx.media3.exoplayer.source.SequenceableLoader
import challenges.ChallengesRepository
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.internal.overlay.v_2
import com.google.android.gms.ads.nonagon.signalgeneration.c_2
import com.google.android.gms.internal.ads.aj
import com.google.android.gms.internal.ads.hl1
import com.google.android.gms.internal.ads.jq1
import com.google.android.gms.internal.ads.qi
import com.google.common.util.concurrent.ListenableFuture as l_2
import com.ixdevia.abookpro.domain.usecases.player.GetRemainingSleepTimerUseCase
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import com.google.android.gms.tasks.OnCanceledListener as CanceledListener
import tasks.OnFailureListener as FailureListener
import tasks.OnSuccessListener as SuccessListener

class SourceWrapper : SequenceableLoader, jq1, SuccessListener<Any?>, FailureListener, CanceledListener {

    @JvmField var delegate: Any? = null

    override fun getNextLoadPositionUs(): Long {
        // Long.MAX_VALUE is a sentinel meaning no loader is still active. Example: loaders at
        // 5000, MIN_VALUE and 3000 give 3000; if all are finished, or the array is empty, the
        // result is MIN_VALUE.
        var startPositionUs = Long.MAX_VALUE
        for (source in delegate as Array<SequenceableLoader>) {
            val sourceStartPositionUs = source.getNextLoadPositionUs()
            if (sourceStartPositionUs != Long.MIN_VALUE) {
                startPositionUs = minOf(startPositionUs, sourceStartPositionUs)
            }
        }
        return if (startPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else startPositionUs
    }

    override fun getBufferedPositionUs(): Long {
        // Same rule as getNextLoadPositionUs: the earliest buffered position among unfinished
        // loaders decides, so the combined buffer only reaches as far as the slowest loader.
        var bufferedPositionUs = Long.MAX_VALUE
        for (source in delegate as Array<SequenceableLoader>) {
            val sourceBufferedPositionUs = source.getBufferedPositionUs()
            if (sourceBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = minOf(bufferedPositionUs, sourceBufferedPositionUs)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }
    override fun reevaluateBuffer(positionUs: Long) {
        for (source in delegate as Array<SequenceableLoader>) {
            source.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Repeats rounds until no loader reports progress or all loaders are finished, and returns
     * whether any round made progress.
     */
    override fun continueLoading(loadingInfo: LoadingInfo): Boolean {
        val positionUs = loadingInfo.playbackPositionUs
        var madeProgress = false
        while (true) {
            val startPositionUs = getNextLoadPositionUs()
            if (startPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            var madeProgressThisIteration = false
            for (source in delegate as Array<SequenceableLoader>) {
                val sourceStartPositionUs = source.getNextLoadPositionUs()
                // A loader is advanced if it is the furthest behind, or if its next load position
                // is at or before playback. Example: at playback 10000, loaders at 4000 and 8000
                // both qualify, while one at 12000 waits until it is the earliest.
                if (sourceStartPositionUs == startPositionUs
                    || sourceStartPositionUs != Long.MIN_VALUE && sourceStartPositionUs <= positionUs
                ) {
                    madeProgressThisIteration = madeProgressThisIteration or source.continueLoading(loadingInfo)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
            if (!madeProgressThisIteration) {
                return madeProgress
            }
        }
    }

    override fun isLoading(): Boolean {
        for (source in delegate as Array<SequenceableLoader>) {
            if (source.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Used with the loader methods, delegate must be set to an array of SequenceableLoader before
     * any call, or the casts fail.
     */
    constructor()
    constructor(`object`: Any?) {
        delegate = `object`
    }
    constructor(getRemainingSleepTimerUseCase: GetRemainingSleepTimerUseCase) {
        delegate = getRemainingSleepTimerUseCase
    }
    /**
     * The argument is ignored. The latch has a count of one, so whichever callback arrives first
     * releases a waiting thread, and later countDown calls have no effect.
     */
    constructor(i: Int) {
        delegate = CountDownLatch(1)
    }
    constructor(challengesRepository: ChallengesRepository) {
        delegate = challengesRepository
    }

    override fun onFailure(exception: Exception?) {
        (delegate as CountDownLatch?)!!.countDown()
    }

    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch?)!!.countDown()
    }

    override fun onCanceled() {
        (delegate as CountDownLatch?)!!.countDown()
    }

    fun handleOverlayEvent(event: hl1) {
        val v = delegate as v_2

        // The text from event.b() is stored only when it is non-empty and the H9 flag read from
        // ClientRegistry is false.
        if (!TextUtils.isEmpty(event.b())) {
            val flag: qi = aj.H9
            if (!(ClientRegistry.instance.flags.get(flag) as Boolean)) {
                v.a = event.b()
            }
        }
        val eventName: String
        // Codes 8152, 8153 and 8155 report an event name through v.a. Codes 8160 to 8162 report
        // onLMDOverlayFailedToOpen with the code as the error parameter. Code 8157 resets a, b and
        // e on v, and any other code is ignored.
        when (event.a()) {
            8152 -> {
                eventName = "onLMDOverlayOpened"
            }
            8153 -> {
                eventName = "onLMDOverlayClicked"
            }
            8155 -> {
                eventName = "onLMDOverlayClose"
            }
            8161, 8160, 8162 -> {
                val params = HashMap<String, String>()
                params["error"] = event.a().toString()
                v.b("onLMDOverlayFailedToOpen", params)
                return
            }
            8157 -> {
                v.a = null
                v.b = null
                v.e = false
                return
            }
            else -> {
                return
            }
        }
        v.a(eventName)
    }

    /**
     * Returns the future produced by c7 on the delegate, called with the banner format's name.
     */
    override fun zza(): l_2<Any?> {
        val signals = delegate as c_2
        return signals.c7(signals.c, null, AdFormat.BANNER.name, null, null).b()
    }

}
