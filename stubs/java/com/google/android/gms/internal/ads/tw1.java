package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the bundled Tink's primitive constructor under the name the shrinker left it: b builds
 * the primitive of a key (androidx.compose.foundation.gestures.n_2 is one).
 */
public interface tw1 {
	Object b(a1.a_2 key) throws GeneralSecurityException;
}
