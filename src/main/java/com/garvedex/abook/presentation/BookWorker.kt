/*
 * Builds the intent a notification opens: SplashActivity, carrying the book id taken from the
 * worker's input data.
 */
package com.garvedex.abook.presentation

import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.WorkerParameters
import com.garvedex.abook.presentation.splash.SplashActivity
import com.garvedex.abook.push.AppNotificationWorker

class BookWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : AppNotificationWorker(appContext, workerParams) {
    override fun createIntent(inputData: Data): Intent {
        // A missing book_id yields -1, which is passed on as it is under the other key
        // arg_book_id.
        val bookId = inputData.getLong("book_id", -1)
        return Intent(applicationContext, SplashActivity::class.java).apply {
            putExtra("arg_book_id", bookId)
        }
    }

}
