package listeners;

/**
 * Stand-in for media3's listener set under a third name the shrinker left it (see tasks2.j_2): an
 * event sent to each listener.
 */
public final class ListenerQueue {

	private ListenerQueue() {
	}

	public interface Event extends tasks2.j_2.a_2 {
	}
}
