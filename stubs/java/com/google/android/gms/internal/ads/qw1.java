package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the bundled Tink's parameters serializer under the name the shrinker left it: i
 * serializes parameters (androidx.compose.foundation.gestures.n_2 is one).
 */
public interface qw1 {
	ax1 i(xr1 parameters) throws GeneralSecurityException;
}
