/*
 * Runs one of seven actions on target, chosen by kind when the Runnable is built, so different
 * work can be posted through one type. Kind 0 fails an IpcConnection with code 2. Kind 1, which
 * SwitchingAdapter.j posts, sets d to false on its gd0 owner. Kind 2 detaches a host's view on the
 * main thread. The default branch, reached for any kind above 5, runs the consent check for an
 * AdsManager.
 */
package app.ads

import android.os.RemoteException
import android.view.ViewGroup

import checks.ThreadChecks

import com.google.android.gms.internal.ads.c10
import com.google.android.gms.internal.ads.da1
import com.google.android.gms.internal.ads.de1
import com.google.android.gms.internal.ads.gd0
import com.google.android.gms.internal.ads.hq0
import com.google.android.gms.internal.ads.nc1
import com.google.android.gms.internal.ads.ro0
import com.google.android.gms.internal.consent_sdk.f
import com.google.android.gms.internal.consent_sdk.g
import com.google.android.gms.internal.consent_sdk.h_2
import com.google.android.gms.internal.consent_sdk.j0_2
import com.google.android.gms.internal.consent_sdk.o_2
import com.google.android.gms.internal.consent_sdk.r_2
import com.google.android.gms.internal.consent_sdk.v_2
import com.google.android.gms.internal.consent_sdk.zzi
import com.ixdevia.abookpro.common.ad.AdLoadResultHandler
import com.ixdevia.abookpro.common.ad.AdsManager

import consent.FormErrorRelay

import app.core.EventRouter

import model.BookRelationCollector

class SwitchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as IpcConnection).fail(
                2,
                "Service disconnected"
            )

            1 -> (target as gd0).d = false
            2 -> {
                val host = target as ro0
                // If a RemoteException is thrown, it is logged through c10.i and the assignments
                // after the throwing call are skipped, so a, b, c and v can keep their old values.
                try {
                    host.javaClass
                    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.")
                    if (host.a != null) {
                        val parent = host.a!!.parent
                        if (parent is ViewGroup) {
                            parent.removeView(host.a)
                        }
                    }
                    if (host.c != null) {
                        host.c!!.y()
                    }
                    host.c = null
                    host.a = null
                    host.b = null
                    host.v = true
                } catch (e: RemoteException) {
                    c10.i("#007 Could not call remote method.", e)
                }
            }

            3 -> (target as da1).o()
            4 -> (target as hq0).javaClass
            5 -> {
                val listenerOwner = target as nc1
                listenerOwner.javaClass
                val error = de1.d(6, null, null)
                listenerOwner.d.B(error)
            }

            else -> {
                // Here target is a pair: its first part is the AdsManager and its second is a
                // no-argument callback, and both go into one AdLoadResultHandler.
                val adRequestParams = target as BookRelationCollector
                val adsManager = adRequestParams.first as AdsManager
                @Suppress("UNCHECKED_CAST")
                val callback = adRequestParams.second as Function0<Unit>
                val context = adsManager.activity
                val handler = AdLoadResultHandler(adsManager, callback)
                // When this check is true, the handler gets null at once and the form branch below
                // never runs.
                if (v_2.a(context).b().b()) {
                    handler.onLoadResult(null)
                } else {
                    val loadException = v_2.a(context).c()
                    j0_2.a()
                    val errorReporter = EventRouter(4, context, handler)
                    val errorReporter2 = FormErrorRelay(handler, 9)
                    loadException.javaClass
                    j0_2.a()
                    // If nothing is stored in loadException.c, only the error reporter is called,
                    // with code 3. Otherwise the stored form is set on g and passed, together with
                    // g's f, into h_2, whose result receives both reporters.
                    val form = loadException.c.get() as r_2?
                    if (form == null) {
                        errorReporter2.onFormError(
                            zzi(
                                3,
                                "No available form can be built."
                            ).a()
                        )
                    } else {
                        val generalErrors =
                            loadException.a.b() as g
                        generalErrors.c = form
                        (h_2(
                            generalErrors.b as f,
                            form
                        ).a.b() as o_2).a(
                            errorReporter,
                            errorReporter2
                        )
                    }
                }
            }
        }
    }
}
