package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Stand-in for an ads SDK result under its shrunk name: the list of tasks {@link #a} to run in turn.
 */
public class dd0 {

	public List<?> a;

	public dd0(final List<?> a) {
		this.a = a;
	}
}
