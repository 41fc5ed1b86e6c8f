package logging

import timber.log.Timber

/**
 * The app's log: every call goes to the trees planted in Timber (the app plants its Crashlytics
 * tree at start). [tag] sets the tag of the next entry only.
 */
object Logger {

    /** A log destination that does not need the tag: entries arrive as priority, message, throwable. */
    abstract class Tree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            log(priority, message, t)
        }

        protected abstract fun log(priority: Int, message: String, t: Throwable?)
    }

    @JvmStatic
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    @JvmStatic
    fun setTag(tag: String) = tag(tag)

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun d(t: Throwable?) = Timber.d(t)

    @JvmStatic
    fun d(message: String, t: Throwable?) = Timber.d(t, message)

    @JvmStatic
    fun debug(message: String) = d(message)

    @JvmStatic
    fun log(message: String) = d(message)

    @JvmStatic
    fun i(message: String) = Timber.i(message)

    @JvmStatic
    fun info(message: String) = i(message)

    @JvmStatic
    fun e(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun e(t: Throwable?, message: String?) = Timber.e(t, message)

    @JvmStatic
    fun error(t: Throwable?) = e(t)

    @JvmStatic
    fun error(t: Throwable?, message: String?) = e(t, message)

    @JvmStatic
    fun error(message: String?, t: Throwable?) = e(t, message)

    @JvmStatic
    fun logError(t: Throwable?) = e(t)

    @JvmStatic
    fun report(t: Throwable?) = e(t)

    @JvmStatic
    fun reportException(t: Throwable?) = e(t)
}
