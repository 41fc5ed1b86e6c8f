/*
 * Holds four untyped fields that several separate roles reuse, and the constructor used decides
 * which role the object can serve. The Context constructor fills the fields with WorkManager
 * battery, network and storage trackers. The four-argument constructor supplies values for a(),
 * which writes them as a "params" JSON object, and for d_5. The no-argument constructor makes two
 * locks, one for getInstance and one for getSecondInstance, and each of those methods lazily
 * creates one wr. The Int constructor starts a builder that setKeySize, setIvSize and
 * setDefaultTagSize fill before build; because each method casts the fields to its own types,
 * calling it on an object built for another role can fail.
 */
package app.constraints

import adclient.ClientRegistry as AdsConfig
import android.content.Context
import android.util.JsonWriter
import android.util.Base64
import com.google.android.gms.internal.ads.a10
import com.google.android.gms.internal.ads.aj
import com.google.android.gms.internal.ads.b10
import com.google.android.gms.internal.ads.dd1
import com.google.android.gms.internal.ads.ft1
import com.google.android.gms.internal.ads.gt1
import com.google.android.gms.internal.ads.if1
import com.google.android.gms.internal.ads.ld1
import com.google.android.gms.internal.ads.p21
import com.google.android.gms.internal.ads.rg1
import com.google.android.gms.internal.ads.uy0
import com.google.android.gms.internal.ads.vk
import com.google.android.gms.internal.ads.wr
import com.google.android.gms.internal.ads.zzcbt
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker as NetworkStateTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/** Tracks various constraints in one place. */
class ConstraintTrackers : a10, if1 {

    /**
     * Holds the battery-charging tracker, the uri String for a(), the lock for getInstance, the
     * p21 for d_5, or the builder's key size.
     */
    @JvmField
    var batteryChargingTracker: Any? = null

    /**
     * Holds the network tracker, the verb String, the lock for getSecondInstance, the ld1 for d_5,
     * or the builder's IV size.
     */
    @JvmField
    var networkStateTracker: Any? = null

    /**
     * Holds the storage tracker, the header map, the wr created by getInstance, the dd1 for d_5,
     * or the builder's tag size.
     */
    @JvmField
    var storageNotLowTracker: Any? = null

    /**
     * Holds the battery-not-low tracker, the body bytes, the wr created by getSecondInstance, the
     * uy0 for d_5, or the builder's ft1 variant.
     */
    @JvmField
    var batteryNotLowTracker: Any? = null

    constructor(context: Context, taskExecutor: TaskExecutor) {
        // Every tracker gets the application context rather than the passed one, so none of them
        // keeps the caller's context.
        val batteryChargingTracker = BatteryChargingTracker(context.applicationContext, taskExecutor)
        val batteryNotLowTracker = BatteryNotLowTracker(context.applicationContext, taskExecutor)
        val networkStateTracker: NetworkStateTracker<NetworkState> = createNetworkTracker(context, taskExecutor)
        val storageNotLowTracker = StorageNotLowTracker(context.applicationContext, taskExecutor)
        this.batteryChargingTracker = batteryChargingTracker
        this.batteryNotLowTracker = batteryNotLowTracker
        this.networkStateTracker = networkStateTracker
        this.storageNotLowTracker = storageNotLowTracker
    }

    /**
     * Stores the values unchecked; a() expects String, String, Map and ByteArray in these slots,
     * and d_5 expects p21, ld1, dd1 and uy0.
     */
    constructor(
        batteryChargingTracker: Any?,
        networkStateTracker: Any?,
        storageNotLowTracker: Any?,
        batteryNotLowTracker: Any?,
    ) {
        this.batteryChargingTracker = batteryChargingTracker
        this.networkStateTracker = networkStateTracker
        this.storageNotLowTracker = storageNotLowTracker
        this.batteryNotLowTracker = batteryNotLowTracker
    }

    /**
     * Only the two locks are set here; the other two fields stay null until the first calls to
     * getInstance and getSecondInstance fill them.
     */
    constructor() {
        batteryChargingTracker = Any()
        networkStateTracker = Any()
    }

    /**
     * Builder start state: the variant is preset to ft1.d, the three sizes stay null until their
     * setters run, and the marker value is never read.
     */
    constructor(marker: Int) {
        batteryChargingTracker = null
        networkStateTracker = null
        storageNotLowTracker = null
        batteryNotLowTracker = ft1.d
    }

    private fun createNetworkTracker(context: Context, taskExecutor: TaskExecutor): NetworkStateTracker<NetworkState> {
        // Build.VERSION_CODES.N is API 24. Older devices get the pre-24 tracker: WorkManager's
        // public NetworkStateTracker makes that choice (its two trackers are internal).
        return androidx.work.impl.constraints.trackers.NetworkStateTracker(context.applicationContext, taskExecutor)
    }

    /** Writes uri, verb, headers and optional body as a "params" object. */
    override fun a(writer: JsonWriter) {
        // Each cast accepts null, but a non-null field of another type throws ClassCastException
        // here.
        val uri = batteryChargingTracker as String?
        val verb = networkStateTracker as String?
        val headers = storageNotLowTracker as Map<*, *>?
        val body = batteryNotLowTracker as ByteArray?
        writer.name("params").beginObject()
        writer.name("firstline").beginObject()
        writer.name("uri").value(uri)
        writer.name("verb").value(verb)
        writer.endObject()
        // b10.e is called after "firstline" is closed, so whatever it writes for the header map
        // goes directly into "params".
        b10.e(writer, headers)
        // Without a body the key is left out entirely; NO_WRAP keeps the Base64 text on one line,
        // so bytes 1, 2, 3 become "AQID".
        if (body != null) {
            writer.name("body").value(Base64.encodeToString(body, Base64.NO_WRAP))
        }
        writer.endObject()
    }

    /** Lazily creates the instance configured by the runtime flag, guarded by the first lock. */
    fun getInstance(context: Context, parcel: zzcbt, source: rg1): wr {
        // The !! throws unless the no-argument constructor set this lock; the null check runs
        // inside the lock, so concurrent first calls create only one wr.
        synchronized(batteryChargingTracker!!) {
            if ((storageNotLowTracker as wr?) == null) {
                val applicationContext = context.applicationContext
                val targetContext = applicationContext ?: context
                // The registry flag under key aj.a is read only on the first call, so later
                // changes to it do not reach the stored wr.
                val flag = AdsConfig.instance.flags.get(aj.a) as String?
                storageNotLowTracker = wr(targetContext, parcel, flag, source)
            }
            // Later calls return the same wr and ignore their context, parcel and source
            // arguments.
            return storageNotLowTracker as wr
        }
    }

    /**
     * Ignores input; batteryChargingTracker must hold a non-null p21, while the other three may be
     * null and are passed on to first.b.a unchanged.
     */
    override fun d_5(input: Any?): Any? {
        val first = batteryChargingTracker as p21
        val second = networkStateTracker as ld1?
        val third = storageNotLowTracker as dd1?
        val fourth = batteryNotLowTracker as uy0?
        return first.b.a(second, third, fourth)
    }

    /** Lazily creates the instance configured by the default value, guarded by the second lock. */
    fun getSecondInstance(context: Context, parcel: zzcbt, source: rg1): wr {
        // With the no-argument constructor this lock differs from the one in getInstance, so the
        // two instances are created independently.
        synchronized(networkStateTracker!!) {
            if ((batteryNotLowTracker as wr?) == null) {
                // Works like getInstance, except that the value passed to wr comes from vk.a.e()
                // rather than from the registry.
                batteryNotLowTracker = wr(context.applicationContext ?: context, parcel, vk.a.e() as String?, source)
            }
            return batteryNotLowTracker as wr
        }
    }

    @Throws(GeneralSecurityException::class)
    fun setIvSize(size: Int) {
        // Only 12 or 16 is accepted; for example, 8 throws and leaves any earlier IV size in
        // place.
        if (size != 12 && size != 16) {
            throw GeneralSecurityException(
                String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", size)
            )
        }
        networkStateTracker = size
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(size: Int) {
        // Accepts 16, 24 or 32; any other value, such as 0 or 64, throws before the field changes.
        if (size != 16 && size != 24 && size != 32) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size)
            )
        }
        batteryChargingTracker = size
    }

    fun setDefaultTagSize() {
        // build only checks that a tag size is present and does not pass it to gt1.
        storageNotLowTracker = 16
    }

    @Throws(GeneralSecurityException::class)
    fun build(): gt1 {
        // The checks run in the order key, IV, variant, tag, and the first missing value decides
        // the message; for example, a fresh Int-constructor builder after only setKeySize(32)
        // fails with "IV size is not set".
        val keySize = batteryChargingTracker as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if ((networkStateTracker as Int?) == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if ((batteryNotLowTracker as ft1?) == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if ((storageNotLowTracker as Int?) == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        val ivSize = networkStateTracker as Int
        val variant = batteryNotLowTracker as ft1
        // For example, setKeySize(32), setIvSize(12) and setDefaultTagSize() on an Int-constructor
        // builder yield gt1(32, 12, ft1.d).
        return gt1(keySize, ivSize, variant)
    }
}
