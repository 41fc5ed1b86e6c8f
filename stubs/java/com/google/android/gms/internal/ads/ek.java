package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's switches of ad request traces by ad format under the name the shrinker
 * left them (androidx.compose.foundation.gestures.n_2 reads them): b for format 7, c for formats 4, 5,
 * 8, 9 and 10, d for formats 6 and 11 to 15, e for formats 22 and 23. None is built in.
 */
public final class ek {

	public static final jk b = new jk(Boolean.FALSE);
	public static final jk c = new jk(Boolean.FALSE);
	public static final jk d = new jk(Boolean.FALSE);
	public static final jk e = new jk(Boolean.FALSE);

	private ek() {
	}
}
