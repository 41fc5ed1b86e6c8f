package app.api.tasks;

import com.google.android.gms.common.api.internal.a_2;

/**
 * Stand-in for Play services' API method call (app.api.client.ApiExecutor): a pending result that
 * also notes whether it was made while a result transform ran (threadFlag).
 */
public abstract class ApiMethodCall extends a_2 {
	public boolean threadFlag;
}
