package autofill

import android.view.View
import android.view.autofill.AutofillManager

import androidx.appcompat.widget.e0_2

/**
 * Holds the view, its autofill tree and the system [AutofillManager].
 */
class AutofillController(val view: View, val autofillTree: AutofillTree) :
    AutofillHost {
    /**
     * Construction fails with an error if the system returns no AutofillManager.
     */
    val autofillManager: AutofillManager =
        view.context.getSystemService(AutofillManager::class.java)
                ?: error("Autofill service could not be located.")

    init {
        e0_2.l(view)
    }
}
