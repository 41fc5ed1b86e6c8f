package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name: holds the value n.
 */
public class nb2 {
	public Object n;

	/** The ad's info; its d is handed to listeners. */
	public final Info i = new Info();

	public static final class Info {
		public Object d;
	}
}
