package app.api.client;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Play services manager of Google API connections, under the name the client copies use:
 * one connection per {@link ApiKey}, and a handler thread on which connection work and failures run.
 */
public final class ApiManager {

	public final Handler handler;
	public final Map<ApiKey, ApiConnection> connections = new ConcurrentHashMap<>();
	public final AtomicInteger callCounter = new AtomicInteger(1);

	public ApiManager() {
		final HandlerThread thread = new HandlerThread("GoogleApiHandler", android.os.Process.THREAD_PRIORITY_BACKGROUND);
		thread.start();
		this.handler = new Handler(thread.getLooper());
	}
}
