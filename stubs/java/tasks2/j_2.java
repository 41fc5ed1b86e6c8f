package tasks2;

import androidx.media3.common.FlagSet;

/**
 * Stand-in for media3's listener set as the shrinker left it under this name: an event sent to each
 * listener (a_2), and the event sent to each listener when an iteration of events is finished
 * (b_2).
 */
public final class j_2 {

	private j_2() {
	}

	public interface a_2 {
		void invoke(Object listener);
	}

	public interface b_2 {
		void d(Object listener, FlagSet flags);
	}
}
