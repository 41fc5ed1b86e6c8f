package com.google.android.gms.common.api;

import app.api.client.ApiManager;

/**
 * Stand-in for Play services' GoogleApi under the shrunk name app.api.client.ApiExecutor uses: the
 * API client, with the manager (j) its calls are queued on.
 */
public class b_2 {
	public final ApiManager j;

	public b_2(final ApiManager manager) {
		this.j = manager;
	}
}
