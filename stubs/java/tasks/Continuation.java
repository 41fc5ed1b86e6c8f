package tasks;

/**
 * Stands in for Play services' task continuation under the name the tree's task copy uses: turns a
 * finished task into the result of the next.
 */
public interface Continuation {
	Object then(Task task) throws Exception;
}
