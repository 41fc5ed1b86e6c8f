package consentform

import consent.ConsentFormDismissedListener
import formerrors.ConsentFormError

/**
 * Told when the consent form flow ends, with the form's error or null when it ended without one.
 * The form that is shown (app.core.EventRouter) tells it as a ConsentFormDismissedListener.
 */
fun interface ConsentDismissListener : ConsentFormDismissedListener {
    fun onLoadResult(e: ConsentFormError?)

    override fun onFormDismissed(error: ConsentFormError?) = onLoadResult(error)
}
