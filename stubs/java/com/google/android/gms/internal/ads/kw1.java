package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the bundled Tink's mutable serialization registry under the name the shrinker left it:
 * b is the global registry, a holds its current (ix1) set of parsers.
 */
public final class kw1 {

	public static final kw1 b = new kw1();

	public final AtomicReference<ix1> a = new AtomicReference<>(new ix1());

	private kw1() {
	}
}
