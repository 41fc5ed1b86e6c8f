/*
 * Function object that passes bookmark text unchanged to PlayerViewModel.createBookmark.
 */
package com.ixdevia.abookpro.bookinfo.player

internal class CreateBookmarkAction(private val model: PlayerViewModel) : (String) -> Unit {
    override fun invoke(text: String) = model.createBookmark(text)
}
