package app.dispatch

import android.os.RemoteException
import androidx.media3.common.o_2
import androidx.media3.common.p_2
import androidx.media3.session.i4_2
import androidx.media3.session.k4
import androidx.media3.session.n1_2
import androidx.media3.session.s2_2
import androidx.media3.session.u2_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.ixdevia.abookpro.common.ad.AdsManager
import tasks2.j_2
import app.dispatch.k1_2

/**
 * Callback holding a single target; each implemented method casts the target and
 * forwards to it, while [g] and [invoke] choose their body by [kind].
 */
class MediaCallbackAdapter(val target: Any, val kind: Int) :
    j_2.a_2, n1_2.c_2, u2_2.c_2, i4_2.e_2, k7.k_2, OnUserEarnedRewardListener {
    @Throws(RemoteException::class)
    override fun a(l: androidx.media3.session.l_2, n: Int) {
        l.U0((target as n1_2).c, n)
    }

    @Throws(RemoteException::class)
    override fun b(c: s2_2.c_2, n: Int) {
        // The cast is unchecked, so a target that is not a list fails here, but wrong element
        // types are not caught.
        @Suppress("UNCHECKED_CAST")
        c.p(n, target as List<Nothing>)
    }

    /**
     * Only kind 5 is handled; any other kind throws NullPointerException.
     */
    override fun g(session: u2_2, controller: s2_2.d_2, mediaItemIndex: Int): Any {
        when (kind) {
            5 -> {
                val rating = target as p_2
                val future = session.d.e(session.j, controller, rating)
                // The future is checked for null before return, with this message on failure.
                com.google.android.play.core.appupdate.p_2.q(future, "onSetRating must return non-null future")
                return future
            }
            else -> throw NullPointerException()
        }
    }

    override operator fun invoke(o: Any) {
        // Kind 5 is not listed here, so it takes the else branch and must then hold a
        // MediaControllerImplLegacy's controller info.
        when (kind) {
            0 -> {
                val source = target as k1_2
                (o as o_2.c_2).Z(source.e)
            }
            2 -> {
                val source = target as k4
                (o as o_2.c_2).G0(source.v, source.w, source.x)
            }
            else -> {
                val source = target
                (o as o_2.c_2).e0(legacyPlaybackParameters(source))
            }
        }
    }

    /**
     * Casts target to AdsManager.RewardCallback whatever the kind.
     */
    override fun onUserEarnedReward(ratingCompat: RewardItem) {
        (target as AdsManager.RewardCallback).onRewardEarned()
    }
}

// MediaControllerImplLegacy and its controller info and player info are package-private (no public
// equivalent); the playback parameters are read from them as they are.
private fun legacyPlaybackParameters(controllerInfo: Any): androidx.media3.common.PlaybackParameters {
    val playerInfo = controllerInfo.javaClass.getDeclaredField("playerInfo").apply { isAccessible = true }.get(controllerInfo)
    return playerInfo.javaClass.getDeclaredField("playbackParameters").apply { isAccessible = true }
        .get(playerInfo) as androidx.media3.common.PlaybackParameters
}
