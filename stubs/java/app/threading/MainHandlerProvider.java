package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for AndroidX arch-core's default task executor, under the name the threading copy uses: a small
 * pool for disk and network work and a main-thread handler that the poster creates lazily under the lock.
 */
public final class MainHandlerProvider {

	public final Object lock = new Object();
	public final ExecutorService ioExecutor = Executors.newFixedThreadPool(4);
	public volatile Handler mainHandler;

	/** A handler whose messages are not held back by sync barriers (asynchronous messages). */
	public static Handler createAsync(final Looper looper) {
		return Handler.createAsync(looper);
	}
}
