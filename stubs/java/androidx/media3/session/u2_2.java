package androidx.media3.session;

import androidx.annotation.Nullable;
import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;

/**
 * Stand-in for media3-session's session implementation as the shrinker left it under this name
 * (1.4.1 has no class of this name): s wraps the session's player, p is the listener the session
 * set on it (null until one is set); s.f0 takes a listener off the player.
 */
public class u2_2 {

	@Nullable
	public Player.Listener p;

	public final PlayerWrapper s;

	public u2_2(final Player player) {
		s = new PlayerWrapper(player);
	}

	/** The session's player as the session drives it. */
	public static final class PlayerWrapper extends ForwardingPlayer {

		public PlayerWrapper(final Player player) {
			super(player);
		}

		public void f0(final Player.Listener listener) {
			removeListener(listener);
		}
	}
}
