package com.google.android.gms.internal.ads;

import android.util.JsonWriter;
import java.io.IOException;

/**
 * Stand-in for an ads SDK type that the shrinker left under this name: something that writes itself
 * into a JSON object.
 */
public interface a10 {
	void a(JsonWriter writer) throws IOException;
}
