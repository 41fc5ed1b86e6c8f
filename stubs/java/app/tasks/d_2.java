package app.tasks;

/**
 * Stand-in for OkHttp's task runner companion under the shrunk name the library copy
 * app.util3.ManagedWrapper uses: {@link #i}, the shared runner on real threads.
 */
public final class d_2 {

	public static final TaskRunner i = new TaskRunner(new TaskRunner.RealBackend());
}
