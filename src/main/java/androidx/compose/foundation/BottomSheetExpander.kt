package androidx.compose.foundation

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * App helper that the shrinker moved into this package: the bottom-sheet dialogs call it from
 * onViewCreated to show the whole sheet at once, as the sleep-timer dialogs do in onCreateDialog.
 */
object BottomSheetExpander {

    @JvmStatic
    fun expand(fragment: BottomSheetDialogFragment) {
        val behavior = (fragment.requireDialog() as BottomSheetDialog).behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With collapse skipped, a swipe down hides the sheet instead of leaving it at peek height.
        behavior.skipCollapsed = true
    }
}
