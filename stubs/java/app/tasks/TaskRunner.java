package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * Stand-in for OkHttp's task runner, under the name the tasks copy uses. Tasks wait, ordered by due time;
 * {@link TaskRunnerWorker}s, started on the backend, take them with {@link #nextTask()} (which waits, under
 * the runner's lock, until the first one is due) and run them with {@link #runTask}; a task whose
 * runOnce returns a delay other than -1 is scheduled again after that delay.
 */
public final class TaskRunner {

	public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());

	/** Where the runner reads the time and starts its workers. */
	public interface Backend {

		long nanoTime();

		void execute(Runnable runnable);
	}

	/** Real time and a pool of daemon threads that grows as needed and shrinks when idle. */
	public static final class RealBackend implements Backend {

		private final ExecutorService executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
				new SynchronousQueue<>(), runnable -> {
					final Thread thread = new Thread(runnable, "TaskRunner");
					thread.setDaemon(true);
					return thread;
				});

		@Override
		public long nanoTime() {
			return System.nanoTime();
		}

		@Override
		public void execute(final Runnable runnable) {
			executor.execute(runnable);
		}
	}

	public final Backend backend;
	private final List<Task> readyTasks = new ArrayList<>();
	private int idleWorkers;

	public TaskRunner(final Backend backend) {
		this.backend = backend;
	}

	public TaskQueue newQueue(final String name) {
		return new TaskQueue(this, name);
	}

	/** Called under this runner's lock. */
	void enqueue(final Task task, final long executeNanos) {
		readyTasks.remove(task);
		task.setNextExecuteNanos(executeNanos);
		int index = 0;
		while (index < readyTasks.size() && readyTasks.get(index).getNextExecuteNanos() <= executeNanos) index++;
		readyTasks.add(index, task);
		if (idleWorkers > 0) {
			notifyAll();
		} else {
			backend.execute(new TaskRunnerWorker(this));
		}
	}

	/** Called under this runner's lock; null when no task is waiting. */
	public Task nextTask() {
		while (!readyTasks.isEmpty()) {
			final Task first = readyTasks.get(0);
			final long waitNanos = first.getNextExecuteNanos() - backend.nanoTime();
			if (waitNanos <= 0L) {
				readyTasks.remove(0);
				return first;
			}
			idleWorkers++;
			try {
				TimeUnit.NANOSECONDS.timedWait(this, waitNanos);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return null;
			} finally {
				idleWorkers--;
			}
		}
		return null;
	}

	public static void runTask(final TaskRunner taskRunner, final Task task) {
		final Thread thread = Thread.currentThread();
		final String oldName = thread.getName();
		thread.setName(task.getName());
		try {
			final long delayNanos = task.runOnce();
			if (delayNanos != -1L) {
				synchronized (taskRunner) {
					taskRunner.enqueue(task, taskRunner.backend.nanoTime() + delayNanos);
				}
			}
		} finally {
			thread.setName(oldName);
		}
	}
}
