package consent

import com.google.android.gms.internal.consent_sdk.o_2

/** Handed a consent form once it has loaded. */
interface ConsentFormLoadListener {
    fun showForm(consentForm: o_2)
}
