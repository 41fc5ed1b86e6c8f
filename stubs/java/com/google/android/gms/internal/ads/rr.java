package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/**
 * Stand-in for an ads SDK JSON reader under its shrunk name: b reads a value from a JSON object.
 */
public interface rr {
	Object b(JSONObject json);
}
