package queue;

import java.util.ArrayDeque;

import tasks.CompletionListener;
import tasks.Task;

/**
 * Stand-in for the Play Core tasks listener queue: listeners wait here until the task completes;
 * dispatch hands the task to each waiting listener once, in the order they were added, outside the lock.
 */
public final class ListenerQueue {

	private final Object lock = new Object();
	private final ArrayDeque<CompletionListener> queue;

	public ListenerQueue(final int initialCapacity) {
		this.queue = new ArrayDeque<>(initialCapacity);
	}

	public void add(final CompletionListener listener) {
		synchronized (lock) {
			queue.add(listener);
		}
	}

	public void dispatch(final Task task) {
		while (true) {
			final CompletionListener next;
			synchronized (lock) {
				next = queue.poll();
			}
			if (next == null) {
				return;
			}
			next.onComplete(task);
		}
	}
}
