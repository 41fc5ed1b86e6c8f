package l2;

/**
 * Stand-in for a media3 listener interface that the shrinker left under this name: told that the
 * player's state was reset (n0); Y and f0 are two more events, which androidx.compose.animation.f
 * sends one after the other.
 */
public interface b_2 {
	void n0();

	void Y();

	void f0();

	/** What an event for this listener carries (androidx.compose.animation.f takes one and keeps none). */
	final class a_2 {
	}
}
