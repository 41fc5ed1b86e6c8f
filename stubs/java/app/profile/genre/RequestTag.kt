/*
 * Stands in for an ads SDK call the shrinker moved into this package under the name I: an ad request
 * whose tag matched the configured pattern (aj.J7) has its tag noted in the ads log
 * (androidx.compose.foundation.gestures.n_2 calls it when it starts a trace of the request).
 */
@file:JvmName("RequestTag")

package app.profile.genre

import com.google.android.gms.internal.ads.c10

fun I(tag: String?) {
    c10.b("Ad request tagged: $tag")
}
