package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for an ads SDK converter under the name the shrinker left it: c writes a value as JSON
 * (androidx.activity.u writes an ad request with its response).
 */
public interface mi0 {
	JSONObject c(Object o) throws JSONException;
}
