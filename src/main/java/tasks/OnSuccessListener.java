package tasks;

/**
 * Called through SuccessDispatcher, only when the task has no exception. The result may be null.
 */
public interface OnSuccessListener<ResultT> {

	/**
	 * Called if the asynchronous operation completes successfully.
	 */
	void onSuccess(ResultT result);
	
}
