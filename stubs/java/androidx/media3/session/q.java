package androidx.media3.session;

/**
 * Stand-in for an internal type of media3-session that 1.4.1 does not have under this name: a task
 * that androidx.activity.l_2 runs on its executor.
 */
public interface q {
	void a();
}
