/*
 * Routes several unrelated callbacks through one class whose constructors store a kind tag plus
 * two untyped slots, holder and helper, which each method casts to the types it needs. With the
 * no-argument constructor, holder becomes a name-to-handler map filled from seven handler sets,
 * and dispatch looks requests up there. With a repository and dispatchers, createFlow builds a
 * flow that runs on that dispatcher. Other instances show a consent form in a full-screen dialog,
 * publish messages through an ha0 session, or open links. Calling a method on an instance built
 * for another role fails its casts, so each constructor must be paired with its methods.
 */
package app.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import ads.AdServices
import kotlinx.coroutines.flow.flowOn
import app.limits.LimitsRepository
import com.google.android.gms.internal.ads.gp
import com.google.android.gms.internal.ads.ha0
import com.google.android.gms.internal.ads.sq1
import com.google.android.gms.internal.ads.y00
import com.google.android.gms.internal.consent_sdk.j0_2
import com.google.android.gms.internal.consent_sdk.m_2
import com.google.android.gms.internal.consent_sdk.o_2
import com.google.android.gms.internal.consent_sdk.zzi
import com.google.android.gms.internal.measurement.a0_2
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.measurement.d0_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.u
import com.google.android.gms.internal.measurement.v_2
import com.google.android.gms.internal.measurement.w_2
import com.google.android.gms.internal.measurement.y_2
import com.google.android.gms.internal.measurement.zzbl_2 as zzbl
import com.ixdevia.abookpro.domain.usecases.limits.HasFreeTimeFlow
import com.ixdevia.abookpro.repository.series.SeriesRepository
import consent.ConsentFormDismissedListener
import consent.ConsentFormLoadListener
import dispatchers.DispatcherProvider
import formerrors.ConsentFormError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList
import java.util.HashMap

class EventRouter : y00, sq1, ConsentFormLoadListener {

    /**
     * Set by each constructor: 5 for the handler table, 6 for limits and 7 for series; the generic
     * constructor lets callers pick any value.
     */
    val kind: Int
    val holder: Any?
    val helper: Any?

    constructor() {
        kind = 5
        // Function name -> handler; unknown names fall back to the default handler in helper
        holder = HashMap<String, u>()
        helper = c0_2()
        // Order matters: a name found in several sets ends up with the last set registered.
        registerHandlers(t_2())
        registerHandlers(v_2())
        registerHandlers(w_2())
        registerHandlers(y_2())
        registerHandlers(a0_2())
        registerHandlers(b0_2())
        registerHandlers(d0_2())
    }

    /**
     * Generic form used by the remaining roles: an ha0 with a String for j and c, an Activity with
     * a ConsentFormDismissedListener for showForm, or a Context with a String for a.
     */
    constructor(
        kind: Int,
        holder: Any?,
        helper: Any?
    ) {
        this.kind = kind
        this.holder = holder
        this.helper = helper
    }

    constructor(repository: SeriesRepository, dispatchers: DispatcherProvider) {
        kind = 7
        holder = repository
        this.helper = dispatchers
    }

    constructor(repository: LimitsRepository, dispatchers: DispatcherProvider) {
        kind = 6
        holder = repository
        this.helper = dispatchers
    }

    /**
     * Kind 6 wraps free-time updates in HasFreeTimeFlow, and every other kind reads series. Both
     * apply flowOn, so upstream work runs on the dispatcher held in helper.
     */
    fun createFlow(): Flow<*> {
        return when (kind) {
            6 -> {
                val freeTime = (holder as LimitsRepository).observeFreeTime()
                (HasFreeTimeFlow(freeTime)).flowOn(helper as CoroutineDispatcher)
            }
            else -> {
                ((holder as SeriesRepository).getSeries()).flowOn(helper as CoroutineDispatcher)
            }
        }
    }

    /**
     * Needs a kind-5 instance. A request that is not an o_2, including null, is returned
     * unchanged; otherwise its name a selects the handler, and unknown names go to the c0_2 in
     * helper.
     */
    fun dispatch(token: gp?, request: n_2?): n_2? {
        // Runs before the type check, so it sees token even when the request is returned
        // unchanged.
        p4_2.c(token)
        val function = request as? com.google.android.gms.internal.measurement.o_2 ?: return request
        val parameters = function.b
        val handlers = holder as MutableMap<String, u>
        val name = function.a
        val handler = if (handlers.containsKey(name)) handlers[name] as u else helper as c0_2
        return handler.a(name, token, parameters)
    }

    /**
     * Maps each name from handlers.a to this same handlers object, overwriting any earlier entry.
     * If t_2 and d0_2 both list a name, d0_2 keeps it because it is registered last.
     */
    fun registerHandlers(handlers: u) {
        for (method in handlers.a as ArrayList<zzbl>) {
            val name = method.zzb().toString()
            (holder as MutableMap<String, u>)[name] = handlers
        }
    }

    /**
     * Builds the same message as c() below, but passes null where c() passes the received string.
     */
    override fun j(e: Throwable?) {
        val session = holder as ha0
        val publisher = session.z
        val facet = session.y
        val shared = session.w
        val builder = session.x
        val facetList = builder.d
        val errorMessage = facet.b(shared, builder, false, helper as String?, null, facetList)
        publisher.a(errorMessage)
    }

    override fun c(`object`: Any?) {
        val session = holder as ha0
        val payload = `object` as String?
        val publisher = session.z
        val facet = session.y
        val shared = session.w
        val builder = session.x
        val facetList = builder.d
        val header = facet.b(shared, builder, false, helper as String?, payload, facetList)
        publisher.a(header)
    }

    /**
     * Both failure paths fall through to onFormDismissed with an error; success returns early and
     * leaves the listener stored on the form.
     */
    override fun showForm(consentForm: o_2) {
        val activity = holder as Activity
        val formCallback = helper as ConsentFormDismissedListener

        j0_2.a()
        var error: ConsentFormError? = null

        // compareAndSet(false, true) lets only the first call through. Later calls take the else
        // branch, whose message depends on consentForm.l.
        if (consentForm.h.compareAndSet(false, true)) {
            val listener = m_2(consentForm, activity)
            consentForm.a.registerActivityLifecycleCallbacks(listener)
            consentForm.k.set(listener)

            consentForm.b.a = activity

            // With the translucent theme, setLayout(-1, -1) (MATCH_PARENT both ways) and
            // setCancelable(false), the form covers the activity and cannot be dismissed with
            // back.
            val modalDialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
            modalDialog.setContentView(consentForm.g)
            modalDialog.setCancelable(false)

            val modalWindow = modalDialog.window
            if (modalWindow != null) {
                modalWindow.setLayout(-1, -1)

                modalWindow.setBackgroundDrawable(ColorDrawable(0))
                modalWindow.setFlags(0x1000000, 0x1000000)

                consentForm.j.set(formCallback)
                modalDialog.show()
                consentForm.f = modalDialog
                consentForm.g.a("UMP_messagePresented", "")
                return
            } else {
                // By this point the lifecycle listener is already registered and the flag is set,
                // so a retry also lands in the else branch.
                error = zzi(3, "Activity with null windows is passed in.").a()
            }
        } else {
            error = zzi(
                3,
                if (consentForm.l) {
                    "Privacy options form is being loading. Please try again later."
                } else {
                    "ConsentForm#show can only be invoked once."
                }
            ).a()
        }
        formCallback.onFormDismissed(error)
    }

    /**
     * Always returns true after passing holder as a Context and helper as a String, along with the
     * link, to AdUtil.openLink.
     */
    override fun a(link: String?): Boolean {
        val loader = AdUtil.sharedHandler
        val util = AdServices.instance.util
        AdUtil.openLink(holder as Context?, helper as String?, link)
        return true
    }
}
