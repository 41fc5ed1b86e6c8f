package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK callback owner under its shrunk name: the current callback {@link #O}
 * and the state {@link #w} handed to it.
 */
public class yc1 {

	public rp0 O;
	public Object w;
}
