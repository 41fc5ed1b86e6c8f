package playservices

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Whether Google Play services can be used on this device, as GoogleApiAvailability reports it:
 * 0 means available, any other value names what is missing or out of date.
 */
class PlayServicesAvailability private constructor() {

    fun availabilityStatus(context: Context): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

    fun checkAvailability(context: Context, minApkVersion: Int): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minApkVersion)

    companion object {
        @JvmField
        val instance = PlayServicesAvailability()
    }
}
