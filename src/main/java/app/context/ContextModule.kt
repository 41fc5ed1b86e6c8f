package app.context

import android.content.Context

/** The application context the singleton component hands to its bindings. */
class ContextModule(val context: Context) {
    val applicationContext: Context get() = context
}
