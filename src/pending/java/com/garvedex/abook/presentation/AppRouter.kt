/*
 * Routes the splash and challenge flows to MainActivity through the injected Context; the two
 * routes differ only in which extra key carries the book id.
 */
package com.garvedex.abook.presentation

import android.content.Context
import android.content.Intent
import com.garvedex.abook.featurechallenge.presentation.ChallengeContract
import com.garvedex.abook.presentation.main.MainActivity
import com.garvedex.abook.presentation.splash.ISplashRouter

class AppRouter(private val app: Context) : ISplashRouter, ChallengeContract.AppRouter {
    override fun goToMain(bookId: Long) {
        app.startActivity(
            Intent(app, MainActivity::class.java).apply {
                putExtra("arg_book_id", bookId)
                // Starting an activity from a Context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    override fun showBook(bookId: Long) {
        app.startActivity(
            Intent(app, MainActivity::class.java).apply {
                // The target is the same as goToMain, but the id goes under arg_show_book rather
                // than arg_book_id.
                putExtra("arg_show_book", bookId)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }
}
