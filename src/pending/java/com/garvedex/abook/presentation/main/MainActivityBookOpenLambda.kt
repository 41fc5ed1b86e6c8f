/*
 * A one-argument callback that ignores its PlayerController and opens the book given by book_id in
 * the activity's controller, as MY_BOOK when book_type equals 1 and as APP_BOOK otherwise.
 */
package com.garvedex.abook.presentation.main

import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.presentation.player.general.PlayerController

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MainActivityBookOpenLambda(private val activity: MainActivity) : Lambda<Unit>(1), Function1<PlayerController, Unit> {
    override fun invoke(p1: PlayerController) {
        val authorType = activity.controller?.getLong("book_type") == 1L
        val type = if (authorType) BookLocationType.MY_BOOK else BookLocationType.APP_BOOK
        // With a null controller the id falls back to -1 and the type to APP_BOOK.
        activity.router.navigateToBook(activity.controller?.getLong("book_id") ?: -1L, type, true)
    }
}
