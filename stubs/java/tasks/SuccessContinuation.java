package tasks;

/**
 * Stands in for Play services' success continuation under the name the tree's task copy uses: turns
 * the result of a successful task into the next task.
 */
public interface SuccessContinuation {
	Task then(Object result) throws Exception;
}
