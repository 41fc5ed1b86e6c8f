package androidx.media3.session;

/**
 * Stand-in for a media3-session connector under the name the tree's copies use (1.4.1 has no class
 * of this name): its callback is told of a connection once it is made.
 */
public final class SessionConnector {

	private SessionConnector() {
	}

	/** Told of a connection once it is made. */
	public interface Callback {
		void onConnected(SessionConnection connection);
	}
}
