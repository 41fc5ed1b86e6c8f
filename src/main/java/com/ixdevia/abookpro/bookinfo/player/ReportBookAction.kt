/*
 * Function object that passes a report message to PlayerViewModel.reportBook.
 */
package com.ixdevia.abookpro.bookinfo.player

internal class ReportBookAction(private val model: PlayerViewModel) : (String) -> Unit {
    override fun invoke(message: String) = model.reportBook(message)
}
