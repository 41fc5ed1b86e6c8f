/*
 * Looks up the system AutofillManager from the view's context when constructed and marks the view
 * as important for autofill, so both are ready before the host is used.
 */
package autofill

import android.view.View
import android.view.autofill.AutofillManager

import androidx.compose.ui.autofill.AutofillTree

/**
 * Holds the view, its autofill tree and the system [AutofillManager].
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class AutofillController(val view: View, val autofillTree: AutofillTree) :
    AutofillHost {
    /**
     * Construction fails through error() if the context returns no AutofillManager.
     */
    val autofillManager: AutofillManager =
        view.context.getSystemService(AutofillManager::class.java)
                ?: error("Autofill service could not be located.")

    init {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
