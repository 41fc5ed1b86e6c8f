package model

import app.ads.SwitchRunnable
import com.google.android.ump.ConsentInformation

/**
 * The consent-info success listener of the ads manager: the manager (first) and the ad request to
 * run once consent allows it (second). Its work is kind 6 of SwitchRunnable (the consent info
 * updater posts it there as well): load and show the consent form if one is needed.
 */
class BookRelationCollector(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ConsentInformation.b_2 {
    override fun onConsentInfoUpdateSuccess() = SwitchRunnable(this, 6).run()
}
