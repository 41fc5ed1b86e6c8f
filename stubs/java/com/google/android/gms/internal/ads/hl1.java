package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name: an event from the ad overlay, with its code and the URL it carries (may be empty).
 */
public final class hl1 {

	private final int code;
	private final String url;

	public hl1(final int code, final String url) {
		this.code = code;
		this.url = url;
	}

	public int a() {
		return code;
	}

	public String b() {
		return url;
	}
}
