package tasks;

/**
 * Each dispatcher decides from the finished task whether its own listener should run.
 */
public interface CompletionListener<ResultT> {

	/**
	 * Called when a Task completes.
	 */
	void onComplete(final Task task);
	
}
