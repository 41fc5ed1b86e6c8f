package androidx.media3.session;

/**
 * Stand-in for a media3-session type as the shrinker left it under this name (1.4.1 has no class of
 * this name): a_2 is a task run with the legacy controller implementation (n1_2).
 */
public final class w1_2 {

	private w1_2() {
	}

	public interface a_2 {
		void f(n1_2 controller);
	}
}
