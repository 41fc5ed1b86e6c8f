/*
 * Implements several callback interfaces in one class: the constructor fixes an untyped target and
 * an integer kind, and each override casts target to the one type it needs. The secondary
 * constructors pair an AppPreferencesStore with kind 8, an empty ArrayList with kind 0, and a
 * fixed label string with kind 2. Calling a method whose cast doesn't fit the target throws
 * ClassCastException.
 */
package app.callbacks

import adclient.AdSizeReceiver
import app.datastore.AppPreferencesStore
import com.google.android.gms.ads.internal.client.zzs
import com.google.android.gms.internal.ads.fc1
import com.google.android.gms.internal.ads.gc1
import com.google.android.gms.internal.ads.if0
import com.google.android.gms.internal.ads.j71
import com.google.android.gms.internal.ads.jq1
import com.google.android.gms.internal.ads.nb2
import com.google.android.gms.internal.ads.o10
import com.google.android.gms.internal.ads.q10
import com.google.android.gms.internal.ads.sq1
import com.google.android.gms.internal.ads.t80
import com.google.android.gms.internal.ads.uq1
import com.google.android.gms.internal.ads.wb1
import com.google.android.gms.internal.ads.wc1
import com.google.android.gms.internal.ads.zzboj_2 as zzboj
import com.google.common.util.concurrent.ListenableFuture as l_2
import results.PendingResult
import results.PendingResults
import results.ResultMapper
import runtime.AdsRuntime

class WrapperCallback(val target: Any?, val kind: Int) : q10, sq1, wb1, jq1,
    gc1, j71, ResultMapper {
    constructor(datastore: AppPreferencesStore) : this(datastore, 8)
    constructor() : this(ArrayList<Any?>(), 0)
    /**
     * The Int argument is discarded; the label becomes the target that j passes to the error
     * reporter.
     */
    constructor(ignored: Int) : this("ActiveViewListener.callActiveViewJs", 2)

    override fun d(value: Any?) {
        when (kind) {
            // Only kind 3 reads value and target this way; every other kind reads n from an nb2
            // target.
            3 -> (value as AdSizeReceiver).setAdSize(target as zzs)
            else -> (value as t80).g((target as nb2).n)
        }
    }

    override fun j(error: Throwable?) {
        AdsRuntime.instance.errorReporter.report(target as String, error)
    }

    // Hands back a copy of the wrapped collection as an already completed result.
    override fun map(source: PendingResult): Any? {
        val list = ArrayList<Any?>()
        // target must be a Collection here, such as the empty list from the no-argument
        // constructor.
        list.addAll(target as Collection<*>)
        return PendingResults.completed(list)
    }

    override fun r() {
        val error = zzboj("Cannot get Javascript Engine")
        (target as o10).b(error)
    }

    override fun a(fc: fc1): if0 {
        return (target as wc1).b(fc)
    }

    override fun zza(): l_2<Any?> {
        return uq1.K(null)
    }

    suspend fun saveFlag(flag: Boolean) {
        (target as AppPreferencesStore).setTrial(flag)
    }

    override fun c(
        value: Any?
    ) {
    }
}
