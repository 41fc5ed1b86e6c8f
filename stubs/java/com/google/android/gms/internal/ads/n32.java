package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the ads SDK's bundled Tink parameters parser under the name the shrinker left it: g
 * turns a serialized key template into parameters.
 */
public interface n32 {
	xr1 g(ax1 serialization) throws GeneralSecurityException;
}
