package com.google.android.gms.internal.ads;

/**
 * Stand-in for a key of the bundled Tink under the name the shrinker left it: the kind of key
 * androidx.compose.foundation.gestures.n_2 builds its primitive (ny1) for; nothing is read from it.
 */
public class yx1 extends a1.a_2 {
}
