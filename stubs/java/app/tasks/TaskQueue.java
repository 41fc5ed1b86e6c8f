package app.tasks;

/**
 * Stand-in for OkHttp's task queue, under the name the tasks copy uses: a named queue of one
 * {@link TaskRunner}; scheduling a task hands it to the runner with its due time.
 */
public final class TaskQueue {

	public final TaskRunner taskRunner;
	public final String name;

	public TaskQueue(final TaskRunner taskRunner, final String name) {
		this.taskRunner = taskRunner;
		this.name = name;
	}

	public void schedule(final Task task, final long delayNanos) {
		synchronized (taskRunner) {
			task.setQueue(this);
			taskRunner.enqueue(task, taskRunner.backend.nanoTime() + delayNanos);
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
