/*
 * Click handler that asks the user to confirm cancelling all downloads. On invoke it shows a
 * dialog through AppDialogs, with its title, description and button labels taken from string
 * resources. Only the positive button gets an action, a CancelAllDownloadsDialogAction bound to
 * the same fragment; no negative action is passed.
 */
package com.ixdevia.abookpro.bookslist.view.books

import android.view.View
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.dialogs.AppDialogs
import com.ixdevia.abookpro.core.dialogs.ClickActions
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlin.jvm.functions.Function1

class BooksListFragmentSetupListeners2(
    private val fragment: BooksListFragment,
) : Function1<View, Unit?> {
    override fun invoke(view: View) {
        AppDialogs.showClickDialog(
            manager = fragment.parentFragmentManager,
            context = fragment.requireContext() as ViewComponentManager.FragmentContextWrapper,
            title = fragment.getString(R.string.dialog_cancel_all_downloads),
            description = fragment.getString(R.string.dialog_cancel_all_downloads_description),
            clickActions = ClickActions(
                onPositiveClickText = fragment.getString(R.string.delete),
                onNegativeClickText = fragment.getString(R.string.cancel),
                onPositiveClickAction = CancelAllDownloadsDialogAction(fragment)
            )
        )
    }
}
