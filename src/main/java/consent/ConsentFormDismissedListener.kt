package consent

import formerrors.ConsentFormError

/** Told when a consent form closes, with the error if it could not be shown. */
interface ConsentFormDismissedListener {
    fun onFormDismissed(error: ConsentFormError?)
}
