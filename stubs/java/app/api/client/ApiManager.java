package app.api.client;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Play services manager of Google API connections, under the name the client copies use:
 * one connection per {@link ApiKey}, and a handler thread on which connection work and failures run. A call
 * queued on it (message 4, a {@link QueuedTask}) fails there: without Google Play no API is connected.
 */
public final class ApiManager {

	public final Handler handler;
	public final Map<ApiKey, ApiConnection> connections = new ConcurrentHashMap<>();
	public final AtomicInteger callCounter = new AtomicInteger(1);

	public ApiManager() {
		final HandlerThread thread = new HandlerThread("GoogleApiHandler", android.os.Process.THREAD_PRIORITY_BACKGROUND);
		thread.start();
		this.handler = new Handler(thread.getLooper(), message -> {
			if (message.what != 4) {
				return false;
			}
			((QueuedTask) message.obj).task.a(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Play services is not available"));
			return true;
		});
	}
}
