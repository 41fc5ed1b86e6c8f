package app.analytics

import android.os.Bundle
import androidx.core.os.d_2
import com.google.android.gms.internal.measurement.t1_2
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
        val measurement = analytic.a
        measurement.b(t1_2(measurement, null, event, payload, false))
    }

    /**
     * Same logging path as the two-argument overload, with the bundle from d_2.b() as the payload.
     */
    override fun logEvent(event: String) {
        val bundle = d_2.b()
        val measurement = analytic.a
        measurement.b(t1_2(measurement, null, event, bundle, false))
    }
}
