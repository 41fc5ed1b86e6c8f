package consentform

import formerrors.ConsentFormError

/**
 * Told when the consent form flow ends, with the form's error or null when it ended without one.
 */
fun interface ConsentDismissListener {
    fun onLoadResult(e: ConsentFormError?)
}
