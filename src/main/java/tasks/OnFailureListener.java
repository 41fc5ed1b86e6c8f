package tasks;

/**
 * Called through FailureDispatcher, only when the task is not successful.
 */
public interface OnFailureListener {

	/**
	 * Called if the asynchronous operation fails.
	 */
	void onFailure(Exception exception);
	
}
