package adclient

import com.google.android.gms.ads.internal.client.zzs

/** Takes the ad size a WrapperCallback (kind 3) hands it. */
interface AdSizeReceiver {
    fun setAdSize(size: zzs)
}
