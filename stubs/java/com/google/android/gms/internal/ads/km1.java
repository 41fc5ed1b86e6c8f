package com.google.android.gms.internal.ads;

import java.util.logging.Level;

import app.tasks.Task;
import app.tasks.TaskQueue;
import app.tasks.TaskRunner;

/**
 * Stand-in for the task-runner log helpers that the shrinker left under this name: one FINE line per task
 * event, and durations written the way the log reads them.
 */
public final class km1 {

	private km1() {
	}

	public static void a(final Task task, final TaskQueue queue, final String message) {
		TaskRunner.logger.log(Level.FINE, queue.name + " " + message + ": " + task.getName());
	}

	public static String e(final long nanos) {
		if (Math.abs(nanos) >= 1_000_000_000L) return nanos / 1_000_000_000L + " s";
		if (Math.abs(nanos) >= 1_000_000L) return nanos / 1_000_000L + " ms";
		return nanos / 1_000L + " \u00b5s";
	}
}
