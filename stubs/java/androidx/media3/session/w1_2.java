package androidx.media3.session;

/**
 * Stand-in for media3-session's controller stub (MediaControllerStub, package-private) as the
 * shrinker left it under this name (1.4.1 has no class of this name): a_2 is a task it runs on the
 * controller implementation.
 */
public final class w1_2 {

	private w1_2() {
	}

	/** A task run on the controller implementation. */
	public interface a_2 {
		void f(n1_2 controller);
	}
}
