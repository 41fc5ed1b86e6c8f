/*
 * Turns each BookPlayerViewModel view event into a UI effect on the book info screen: navigating
 * to another book, showing an error or success snackbar, opening a spend-limit dialog, or toggling
 * the progress view. The host is only checked for a view, and every effect goes through bookInfo.
 * Because each branch touches views or fragment managers, the Android framework requires it to run
 * on the main thread.
 */
package com.ixdevia.abookpro.bookinfo.info

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.BookPlayerViewModel
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.core.fragment.showErrorSnackbar
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar
import com.ixdevia.abookpro.core.navigation.setSlideAnimations
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendDialog
import device.DeviceUtils

internal fun handleEvent(event: BookPlayerViewModel.ViewEvent, host: Fragment, bookInfo: BookInfoNewFragment) {
    // Espera até que a view do fragmento exista.
    while (host.view == null) {

    }
    when (event) {
        is BookPlayerViewModel.ViewEvent.OnBookClick -> bookInfo.navigator.navigate(
            ToBooksInfoAction(
                BookInfoSourceStrategy.AppBook(
                    event.book.id,
                    null
                )
            ),
            NavOptions.Builder().apply {
                setSlideAnimations()
            }.build()
        )
        is BookPlayerViewModel.ViewEvent.GenericError -> bookInfo.showErrorSnackbar(
            R.string.error_feedback_title,
            bookInfo.view
        )
        is BookPlayerViewModel.ViewEvent.ReportSent -> bookInfo.showSuccessSnackbar(
            R.string.report_sent_success,
            bookInfo.view
        )
        is BookPlayerViewModel.ViewEvent.PlayReady -> {
            // If bookInfo is detached and has no context, no dialog is shown.
            bookInfo.context?.let {

                val fm = bookInfo.parentFragmentManager
                // Tablets get the dialog form and other devices get the bottom sheet. Both are
                // shown on the parent fragment manager with their class name as the tag.
                if (DeviceUtils.isTablet(it)) {
                    LimitSpendDialog().show(fm, "LimitSpendDialog")
                } else {
                    LimitSpendBottomSheetDialog().show(fm, "LimitSpendBottomSheetDialog")
                }

            }
        }
        is BookPlayerViewModel.ViewEvent.OnLoadingPlayer -> {
            bookInfo.binding.progress.apply {
                // Visibility follows isLoading directly, so a true event shows the progress view
                // and a false event hides it.
                isVisible = event.isLoading
            }
        }
        is BookPlayerViewModel.ViewEvent.NetworkError -> {
            // A network error reuses the error snackbar but shows the connection-lost text instead
            // of the generic error title.
            bookInfo.showErrorSnackbar(
                R.string.connection_lost,
                bookInfo.view
            )

        }
    }
}
