/*
 * Packs several unrelated behaviours into one class. Each constructor stores a kind code and a
 * subtype object, and the methods cast subtype to the type their behaviour needs, so calling a
 * method on an instance built for another behaviour fails with a ClassCastException. Some methods
 * branch on kind (8 in c and r, 3 and 4 in d), and others ignore it. The behaviours include
 * picking a working security provider, filling a presized map, building an audio and a video
 * renderer, setting and clearing a locked callback, and writing PlayCore log lines with a process
 * tag.
 */
package app.util3

import adclient.ClientRegistry
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.util.Log
import androidx.media3.common.util.Assertions
import androidx.compose.ui.text.platform.i_2
import com.google.android.gms.ads.internal.client.zzs
import com.google.android.gms.internal.ads.aj
import com.google.android.gms.internal.ads.be1
import com.google.android.gms.internal.ads.be2
import com.google.android.gms.internal.ads.bk2
import com.google.android.gms.internal.ads.c41
import com.google.android.gms.internal.ads.eg0
import com.google.android.gms.internal.ads.h40
import com.google.android.gms.internal.ads.j71
import com.google.android.gms.internal.ads.ja2
import com.google.android.gms.internal.ads.lg0
import com.google.android.gms.internal.ads.ma2
import com.google.android.gms.internal.ads.mi0
import com.google.android.gms.internal.ads.nb2
import com.google.android.gms.internal.ads.pu
import com.google.android.gms.internal.ads.q92
import com.google.android.gms.internal.ads.qd2
import com.google.android.gms.internal.ads.qi
import com.google.android.gms.internal.ads.qm1
import com.google.android.gms.internal.ads.qt0
import com.google.android.gms.internal.ads.rp0
import com.google.android.gms.internal.ads.s12
import com.google.android.gms.internal.ads.sh0
import com.google.android.gms.internal.ads.t12
import com.google.android.gms.internal.ads.t80
import com.google.android.gms.internal.ads.u12
import com.google.android.gms.internal.ads.u31
import com.google.android.gms.internal.ads.uc2
import com.google.android.gms.internal.ads.uy0
import com.google.android.gms.internal.ads.wk0
import com.google.android.gms.internal.ads.xc0
import com.google.android.gms.internal.ads.y82
import com.google.android.gms.internal.ads.yc1
import com.google.android.gms.internal.ads.yd2
import com.google.android.gms.internal.ads.zzdif_2 as zzdif
import com.google.android.gms.internal.ads.zzfev
import app.tasks.d_2
import okhttp3.internal.connection.h_2
import wrappers.ValueWrapper
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.IllegalFormatException
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class ManagedWrapper : qm1, mi0, sh0, wk0, c41, s12, j71 {

    // Selects which of the merged behaviours the methods below perform.
    @JvmField
    var kind: Int

    /**
     * Holds the object the selected behaviour works on. Its real type depends on the constructor
     * used, and each instance method casts it again when it uses it.
     */
    @JvmField
    val subtype: Any?

    constructor(provider: u12){
        this.kind = 10
        this.subtype = provider
    }

    constructor(value: Any?, type: Int) {
        subtype = value
        kind = type
    }

    /**
     * Tries the providers in the order of the names below, skipping any that are not installed,
     * and returns the first result u12.f produces. Only the first failure is kept as the cause, so
     * if none is installed the thrown exception has no cause.
     */
    @Throws(GeneralSecurityException::class)
    override fun a(str: String?): Any? {
        val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        var firstException: Exception? = null
        val expectedProviders = t12.b
        val providers: MutableList<Any> = ArrayList()

        for (i in 0..2) {
            val provider = Security.getProvider(names[i])
            if (provider != null) {
                providers.add(provider)
            }
        }

        for (s in providers) {
            try {
                val p = subtype as u12?
                return p!!.f(str, s as Provider?)
            } catch (e: Exception) {
                firstException = firstException ?: e
            }
        }

        throw GeneralSecurityException("No good Provider found.", firstException)
    }

    /**
     * With kind 8, copies the argument's f into subtype and calls its a() while holding subtype's
     * lock, so other code locking the same object can't run between them. Any other kind installs
     * the argument as the callback.
     */
    override fun c(any: Any?) {
        if (kind != 8) {
            setCallback(any)
        } else {
            val resources = any as xc0

            synchronized(subtype as pu) {

                (subtype as pu).c = resources.f
                resources.a()
            }
        }
    }


    /**
     * Kind 3 passes subtype to lg0.c as a Context and kind 4 passes it to u31.c. Every other kind
     * needs an nb2 and passes its i.d to t80.h.
     */
    override fun d(any: Any?) {
        when (kind) {
            3 -> (any as lg0?)!!.c(subtype as Context?)
            4 -> (any as u31?)!!.c(subtype as zzs?)
            else -> {
                val ads = any as t80
                val code = ma2.U
                ads.h((subtype as nb2).i.d)
            }
        }
    }

    /**
     * Any Throwable from V1 is wrapped in zzfev and then rethrown as zzdif with that Throwable as
     * its cause. A zzfev thrown by c(flag) is converted the same way.
     */
    @Throws(zzdif::class)
    override fun e(flag: Boolean, context: Context?, callback: eg0?) {
        val holder = subtype as uy0
        try {
            (holder.b as be1).c(flag)
            val target = holder.b as be1
            try {
                target.a.V1(ValueWrapper(context))
                return
            } catch (e: Throwable) {
                throw zzfev(e)
            }
        } catch (e: zzfev) {
            throw zzdif(e.cause)
        }
    }


    /**
     * Nulls are rejected before the cast, so the exception names the argument. A repeated key
     * replaces the earlier provider and keeps its insertion position.
     */
    fun registerProvider(`object`: Any?, provider: y82?) {
        if (`object` == null) {
            throw NullPointerException("key")
        }
        if (provider == null) {
            throw NullPointerException("provider")
        }
            (subtype as LinkedHashMap<Any, Any>).put(`object`, provider)
    }


    fun createRenderers(
        handler: Handler?,
        videoRendererEventListener: ja2?,
        audioRendererEventListener: ja2?
    ): Array<q92> {


        val subtypeLocal =  (subtype as h40)

            val capabilities = uc2.b
            val processors = arrayOfNulls<qt0>(0)
            val sinkBuilder = qd2()
            if (capabilities == null && capabilities == null) {
                throw NullPointerException("Both parameters are null")
            }
            sinkBuilder.a = capabilities
            sinkBuilder.c = i_2(processors)
            Assertions.checkState(!sinkBuilder.b)
            sinkBuilder.b = true
            if (sinkBuilder.c == null) {
                val emptyProcessors = arrayOfNulls<qt0>(0)
                sinkBuilder.c = i_2(emptyProcessors)
            }
            if (sinkBuilder.d == null) {
                sinkBuilder.d = androidx.work.impl.c_2(0)
            }
            val defaultAudioSink = yd2(sinkBuilder)
            val context = subtypeLocal.c

            val audioRenderer = be2(
                context,
                handler,
                audioRendererEventListener,
                defaultAudioSink
            )
            val videoRenderer = bk2(
                context,
                handler,
                videoRendererEventListener
            )
            // Both renderers share the Context taken from subtype and the caller's Handler. The
            // array lists audio first, then video.
            return arrayOf<q92>(audioRenderer, videoRenderer)

    }

    private fun clearCallback() {
        synchronized(subtype as yc1) {
            (subtype as yc1).O = null
        }
    }

    /**
     * While holding subtype's lock, stores the callback and copies subtype's w into the callback's
     * s.a only when the W2 flag is on. It then calls a() on the stored callback, and clearCallback
     * nulls the same field under the same lock.
     */
    private fun setCallback(callback: Any?) {
        synchronized(subtype as yc1) {
            (subtype as yc1).O = callback as rp0?
            val flag: qi = aj.W2
            if (ClientRegistry.instance.flags.get(flag) as Boolean) {
                (callback as rp0).s.a = (subtype as yc1).w
            }
            (subtype as yc1).O!!.a()
        }

    }

    /**
     * Undoes c. With kind 8 it only waits for any current holder of subtype's lock, and with other
     * kinds it clears the callback that setCallback stored.
     */
    override fun r() {
        when (kind) {
            8 -> {
                // Only acquires and releases the lock.
                synchronized(subtype as pu) {
                }
            }
            else -> {
                clearCallback()
            }
        }
    }

    /**
     * Checks whether logging is enabled at level i but writes at info priority. The tag prefix is
     * subtype, which the String constructor sets.
     */
    fun logInfo(i: Int, str: String, objArr: Array<Any> ) {
        if (Log.isLoggable("PlayCore", i)) {
            Log.i("PlayCore", formatMessage(subtype as String?, str, *objArr))
        }
    }
 

    fun logError(exception: Exception?, str: String, vararg objArr: Any) {
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e(
                "PlayCore",
                formatMessage(subtype as String?, str, *objArr),
                exception
            )
        }

    }

    constructor() : this(TimeUnit.MINUTES)

    constructor(unit: TimeUnit){
        kind = 14
        subtype = h_2(d_2.i, unit)
    }

    constructor(delegate: h_2) {
        kind = 14
        subtype = delegate
    }

    // Capacity chosen so that expectedSize entries fit without rehashing.
    constructor(expectedSize: Int) {
        kind = 11
        // Example: expectedSize 10 gives 10 / 0.75 + 1 = 14.33, truncated to 14. Sizes 0 to 2 just
        // add one, and sizes from 2^30 up use Int.MAX_VALUE.
        subtype = LinkedHashMap<Any, Any>(
            if (expectedSize < 3) expectedSize + 1
            else if (expectedSize < 1073741824) (expectedSize / 0.75f + 1.0f).toInt()
            else Int.MAX_VALUE
        )
    }

    constructor(str: String) {
        kind = 13
        val myUid = Process.myUid()
        val myPid = Process.myPid()
        val str2 = "UID: [$myUid]  PID: [$myPid] "

        // Example: uid 10123, pid 4567 and str "Split" give "UID: [10123]  PID: [4567] Split".
        // formatMessage puts this prefix before " : " in each log line.
        subtype = "$str2$str"
    }


    /**
     * Returns the stored flag_configuration string, or "{}" when the key is absent. For this,
     * subtype must be a SharedPreferences.
     */
    override fun zza_2(): Any? {
        return (subtype as SharedPreferences).getString("flag_configuration", "{}")
    }


    companion object {
        private const val APP_NAME = "PlayCore"

        /**
         * Formats only when arguments are given, so with none a message containing % is returned
         * as it is. For example, tag "T", "n=%d" and 5 give "T : n=5". If the pattern doesn't fit
         * the arguments, the error is logged and the arguments are appended instead, as in "n=%q
         * [5]".
         */
        @JvmStatic
        fun  formatMessage(tag: String?, str: String, vararg objArr: Any?): String {
            var str2 = str
            if (objArr.size > 0) {
                try {
                    str2 = String.format(Locale.US, str, *objArr)
                } catch (e: IllegalFormatException) {
                    android.util.Log.e(APP_NAME, "Unable to format $str", e)
                    str2 = "$str [${TextUtils.join(", ", objArr)}]"
                }
            }

            return "$tag : $str2"
        }


    }


}
