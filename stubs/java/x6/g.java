package x6;

/**
 * Stand-in for Play services tasks' failure listener (OnFailureListener) as the shrinker left it
 * under this name: told the exception a task failed with.
 */
public interface g {
	void a(Exception e);
}
