package tasks;

/**
 * Stands in for Play services' task helpers under the name the tree's task copy uses: completed(result)
 * is a task already completed with that result.
 */
public final class Tasks {

	private Tasks() {
	}

	public static Task completed(final Object result) {
		final TaskImpl<Object> task = new TaskImpl<>();
		task.setResult(result);
		return task;
	}
}
