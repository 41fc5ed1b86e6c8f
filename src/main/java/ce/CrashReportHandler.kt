package ce

import android.os.Looper
import logging.Logger
import kotlin.system.exitProcess

/**
 * The process-wide handler App installs for uncaught exceptions: the crash goes to the app's
 * logger, whose planted CrashlyticsTree hands errors with a throwable on to Crashlytics.
 */
class CrashReportHandler : Thread.UncaughtExceptionHandler {

    private val previousHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.e(throwable, "Uncaught exception in thread ${thread.name}")
        // A dead main thread leaves the screen frozen, so that crash goes on to end the process.
        if (thread !== Looper.getMainLooper().thread) return
        val previous = previousHandler
        if (previous != null && previous !== this) {
            previous.uncaughtException(thread, throwable)
        } else {
            exitProcess(1)
        }
    }
}
