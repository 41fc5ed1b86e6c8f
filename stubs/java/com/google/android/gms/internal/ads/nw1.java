package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the bundled Tink's parameters parser under the name the shrinker left it: a turns a
 * serialization into parameters.
 */
public interface nw1 {
	xr1 a(ax1 serialization) throws GeneralSecurityException;
}
