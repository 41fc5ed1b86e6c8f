package app.tasks

/** A unit of work to be run by a [TaskRunner]. Subclasses should define the work in [runOnce]. */
abstract class Task(
    val name: String,
    val cancelable: Boolean,
) {
    /**
     * Must be non-null once a worker receives the task.
     */
    var queue: TaskQueue? = null

    var nextExecuteNanos: Long = -1L

    abstract fun runOnce(): Long

    override fun toString() = name
}
