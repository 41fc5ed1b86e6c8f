package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * @property analytic Firebase Analytic
 */
class FirebaseAnalyticsLogger(val analytic: FirebaseAnalytics) : AnalyticsManager {

    /**
     * @param payload Event parameters.
     * @param event String type param which represent a specific event.
     */
    override fun logEvent(payload: Bundle, event: String) {
        analytic.logEvent(event, payload)
    }

    /**
     * Same logging path as the two-argument overload, with an empty bundle as the payload.
     */
    override fun logEvent(event: String) {
        val bundle = bundleOf()
        analytic.logEvent(event, bundle)
    }
}
