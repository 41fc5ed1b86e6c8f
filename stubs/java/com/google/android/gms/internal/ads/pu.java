package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK lock holder under its shrunk name: the value {@link #c} it keeps.
 */
public class pu {

	public Object c;
}
