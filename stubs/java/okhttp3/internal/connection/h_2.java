package okhttp3.internal.connection;

import app.tasks.TaskRunner;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for OkHttp's real connection pool under the shrunk name the library copy
 * app.util3.ManagedWrapper uses: its task runner and the unit of its keep-alive time.
 */
public final class h_2 {

	public final TaskRunner taskRunner;
	public final TimeUnit timeUnit;

	public h_2(final TaskRunner taskRunner, final TimeUnit timeUnit) {
		this.taskRunner = taskRunner;
		this.timeUnit = timeUnit;
	}
}
