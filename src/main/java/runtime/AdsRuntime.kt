package runtime

import android.util.Log

/** The ads runtime's shared parts: its error reporter. */
class AdsRuntime {

    val errorReporter = ErrorReporter()

    class ErrorReporter {
        /** Records error under the name of the place that reports it. */
        fun report(place: String, error: Throwable?) {
            Log.w("AdsRuntime", place, error)
        }
    }

    companion object {
        @JvmStatic
        val instance = AdsRuntime()
    }
}
