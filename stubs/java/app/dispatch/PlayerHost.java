package app.dispatch;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

/**
 * Stand-in for Media3 ExoPlayer's internal player implementation and its component listener, under the
 * names the dispatch copies use. The host drives a {@link Player} through its public API: a play command of
 * -1 ("do not play") keeps the player paused whatever play-when-ready asks for.
 */
public final class PlayerHost {

	public final Player player;
	/** The metadata last told to the player's listeners. */
	public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

	public PlayerHost(final Player player) {
		this.player = player;
	}

	/** Whether a player in this state plays: ready, asked to play and not suppressed. */
	public static boolean isPlaying(final PlaybackState state) {
		return state.playbackState == Player.STATE_READY && state.playWhenReady
				&& state.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
	}

	public void updatePlayWhenReady(final int playerCommand, final boolean playWhenReady, final int reason) {
		player.setPlayWhenReady(playWhenReady && playerCommand != -1);
	}

	/** The listener the player hands to its helpers (becoming-noisy receiver, ...); it leads back to the host. */
	public static final class HostListener implements AudioBecomingNoisyRegistrar.NoisyAudioListener {

		public final PlayerHost host;

		public HostListener(final PlayerHost host) {
			this.host = host;
		}
	}
}
