package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the bundled Tink's serialization registry under the name the shrinker left it: d maps
 * a serialization class and key type (gx1) to the parser (nw1) of its parameters.
 */
public final class ix1 {

	public final Map<gx1, nw1> d = new HashMap<>();
}
