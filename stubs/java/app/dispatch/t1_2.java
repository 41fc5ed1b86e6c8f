package app.dispatch;

/**
 * Stand-in for an ExoPlayer-internal type under the name the dispatch copies use (1.4.1 has no class
 * of this name): d() is the work a deferred task runs on it.
 */
public interface t1_2 {
	void d();
}
