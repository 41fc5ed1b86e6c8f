/*
 * Runs one action chosen by the integer a against b, which each branch casts to the type it needs,
 * so a value of a paired with the wrong kind of b fails with ClassCastException. The lifecycle
 * branch and the DASH branch reach private fields and a private method through the reflective
 * extensions at the bottom, which look up the named member by name on every access.
 */
package androidx.activity

import app.util.member
import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner as f0_2
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.session.u2_2
import com.ixdevia.abookpro.player.general.PlayerActivity
import logging.Logger

/**
 * Runnable shared by several call sites; [a] selects the action and [b] is its target.
 */
class b_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> (b as ComponentActivity).invalidateOptionsMenu()
            1 -> (b as Toolbar).invalidateMenu()

            2 -> {
                val owner = b as f0_2
                val counter = owner.b
                val lifecycle = owner.x
                // ON_PAUSE goes out only when no activity is resumed; pauseSent is set before the
                // stop check below, so that check can pass in the same run.
                if (counter == 0) {
                    owner.c = true
                    lifecycle.f(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP also needs zero started activities, so with startedCounter 1 and
                // resumedCounter 0 only ON_PAUSE is sent.
                if (owner.a == 0 && owner.c) {
                    lifecycle.f(Lifecycle.Event.ON_STOP)
                    owner.v = true
                }
            }

            3 -> (b as DashMediaSource).y()

            4 -> {
                val wrapper = b as u2_2
                // When p is null nothing is called.
                wrapper.p?.let { wrapper.s.f0(it) }
            }

            5 -> androidx.profileinstaller.e_2.b(
                b as Context,
                androidx.privacysandbox.ads.adservices.adselection.b_2(0),
                androidx.profileinstaller.e_2.a,
                false
            )

            6 -> {
                b as androidx.room.p_2
                emptyList<Any>()
                throw NullPointerException()
            }

            else -> {
                // Every value of a other than 0 through 6 lands here.
                val activity = b as PlayerActivity
                // Errors from attachController are logged and do not leave the runnable.
                try {
                    activity.attachController()
                } catch (e: Throwable) {
                    Logger.error(e)
                }
            }
        }
    }
}

// ProcessLifecycleOwner keeps its counters, flags and registry private, and DashMediaSource its manifest
// load (lifecycle-process and media3 have no public equivalent); they are read, set and called as they are.

private val f0_2.a: Int
    get() = f0_2::class.java.member("startedCounter").getInt(this)

private val f0_2.b: Int
    get() = f0_2::class.java.member("resumedCounter").getInt(this)

private var f0_2.c: Boolean
    get() = f0_2::class.java.member("pauseSent").getBoolean(this)
    set(value) = f0_2::class.java.member("pauseSent").setBoolean(this, value)

private var f0_2.v: Boolean
    get() = f0_2::class.java.member("stopSent").getBoolean(this)
    set(value) = f0_2::class.java.member("stopSent").setBoolean(this, value)

private val f0_2.x: LifecycleRegistry
    get() = f0_2::class.java.member("registry").get(this) as LifecycleRegistry

private fun LifecycleRegistry.f(event: Lifecycle.Event) = handleLifecycleEvent(event)

private fun DashMediaSource.y() {
    // The method is looked up and made accessible on each call; anything it throws reaches the
    // caller wrapped in InvocationTargetException.
    DashMediaSource::class.java.getDeclaredMethod("startLoadingManifest").apply { isAccessible = true }.invoke(this)
}
