/*
 * Worker loop that repeatedly takes the next task from a TaskRunner and runs it, logging start,
 * failure and finish with elapsed times when FINE logging is on. The loop ends when the runner has
 * no task to give or when a task throws.
 */
package app.tasks

import com.google.android.gms.internal.ads.km1
import java.util.logging.Level

/** Runs tasks handed out by [taskRunner] until it has none left. */
class TaskRunnerWorker(val taskRunner: TaskRunner) : Runnable {
    override fun run() {
        while (true) {
            // nextTask is called while holding the runner's monitor. A null result makes the
            // worker return.
            val task = synchronized(taskRunner) {
                taskRunner.nextTask()
            } ?: return
            // Every task handed out is assumed to have a queue, and a null queue throws here.
            val queue = task.queue!!
            val loggable = TaskRunner.logger.isLoggable(Level.FINE)
            var startNanos = -1L
            if (loggable) {
                startNanos = queue.taskRunner.backend.nanoTime()
                km1.a(task, queue, "starting")
            }
            try {
                try {
                    TaskRunner.runTask(taskRunner, task)
                } catch (e: Throwable) {
                    // Hand the loop to a fresh worker before the failure propagates.
                    taskRunner.backend.execute(this)
                    throw e
                }
            } catch (e: Throwable) {
                if (loggable) {
                    km1.a(task, queue, "failed a run in ${km1.e(queue.taskRunner.backend.nanoTime() - startNanos)}")
                }
                throw e
            }
            if (loggable) {
                km1.a(task, queue, "finished run in ${km1.e(queue.taskRunner.backend.nanoTime() - startNanos)}")
            }
        }
    }
}
