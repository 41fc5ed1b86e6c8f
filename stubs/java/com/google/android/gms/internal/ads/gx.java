package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/**
 * Stand-in for an ads SDK value read from JSON under its shrunk name: keeps the JSON object.
 */
public class gx {

	public final JSONObject json;

	public gx(final JSONObject json) {
		this.json = json;
	}
}
