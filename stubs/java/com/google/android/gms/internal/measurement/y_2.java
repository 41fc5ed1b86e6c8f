package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an internal type of the measurement SDK's script engine, which the served SDK does not
 * have under this name: a group of functions; this stand-in declares none.
 */
import com.google.android.gms.internal.ads.gp;
import java.util.List;

public class y_2 extends u {
	@Override
	public n_2 a(final String name, final gp token, final List<n_2> parameters) {
		throw new IllegalArgumentException("Unknown function: " + name);
	}
}
