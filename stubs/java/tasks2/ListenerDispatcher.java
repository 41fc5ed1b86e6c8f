package tasks2;

/**
 * Stand-in for media3's listener set under the second name the shrinker left it (see j_2): an event
 * sent to each listener.
 */
public final class ListenerDispatcher {

	private ListenerDispatcher() {
	}

	public interface ListenerCallback extends j_2.a_2 {
	}
}
