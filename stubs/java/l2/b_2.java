package l2;

/**
 * Stand-in for a media3 listener interface that the shrinker left under this name: told that the
 * player's state was reset.
 */
public interface b_2 {
	void n0();
}
