package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for an ads SDK role type under the name the shrinker left it, as androidx.activity.u
 * takes it on: c writes a value as JSON (an ad request with its response); g turns a serialized key
 * template into parameters (the bundled Tink parameters parser).
 */
public interface sr {
	JSONObject c(Object o) throws JSONException;

	xr1 g(ax1 serialization) throws GeneralSecurityException;
}
