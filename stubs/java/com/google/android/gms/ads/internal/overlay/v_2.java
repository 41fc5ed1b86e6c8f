package com.google.android.gms.ads.internal.overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name: the ad overlay's state (the URL it shows, its pending request, whether it is open) and the
 * events it reports, kept in {@link #events} in the order reported.
 */
public final class v_2 {

	public String a;
	public Object b;
	public boolean e;

	public final List<String> events = new ArrayList<>();

	public void a(final String eventName) {
		b(eventName, Collections.<String, String>emptyMap());
	}

	public void b(final String eventName, final Map<String, String> params) {
		events.add(params.isEmpty() ? eventName : eventName + params);
	}
}
