package ce

import logging.Logger

/**
 * The process-wide handler App installs for uncaught exceptions: the crash goes to the app's
 * logger, whose planted CrashlyticsTree hands errors with a throwable on to Crashlytics.
 */
class CrashReportHandler : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.e(throwable, "Uncaught exception in thread ${thread.name}")
    }
}
