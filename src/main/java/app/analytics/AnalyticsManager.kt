package app.analytics

import android.os.Bundle

/** Records named app events, with or without parameters. */
interface AnalyticsManager {
    fun logEvent(payload: Bundle, event: String)
    fun logEvent(event: String)
}
