package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an internal type of the measurement SDK's script engine, which the served SDK does not
 * have under this name: a function call, its name (a) and its parameters (b).
 */
import java.util.List;

public class o_2 implements n_2 {
	public final String a;
	public final List<n_2> b;

	public o_2(final String name, final List<n_2> parameters) {
		this.a = name;
		this.b = parameters;
	}
}
