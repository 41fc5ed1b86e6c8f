package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' pending result of an API method call, under the shrunk name
 * app.api.client.ApiExecutor uses: c(status) sets the call's failure, which a holds.
 */
public abstract class a_2 {
	public volatile Status a;

	public void c(final Status status) {
		this.a = status;
	}
}
