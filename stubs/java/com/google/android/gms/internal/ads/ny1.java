package com.google.android.gms.internal.ads;

/**
 * Stand-in for a primitive of the bundled Tink under the name the shrinker left it, built for a key
 * of kind yx1 (androidx.compose.foundation.gestures.n_2); no member is called.
 */
public final class ny1 {
}
