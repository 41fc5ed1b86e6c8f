package androidx.media3.session;

import androidx.media3.common.Player;

/**
 * Stand-in for one kind of media3-session's session implementation (u2_2) as the shrinker left it
 * under this name (1.4.1 has no class of this name).
 */
public class g2_2 extends u2_2 {

	public g2_2(final Player player) {
		super(player);
	}
}
