package app.dispatch;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;

/**
 * Stand-in for Media3 ExoPlayer's package-private playback info snapshot, under the name the dispatch
 * copies use: the state that the player's listeners are told about (with the player's state and why
 * playback is suppressed, as Player's constants).
 */
public final class PlaybackState {

	public final Timeline timeline;
	public final boolean playWhenReady;
	public final PlaybackParameters playbackParameters;
	public final int playbackState;
	public final int playbackSuppressionReason;

	public PlaybackState(final Timeline timeline, final boolean playWhenReady, final PlaybackParameters playbackParameters,
			final int playbackState, final int playbackSuppressionReason) {
		this.timeline = timeline;
		this.playWhenReady = playWhenReady;
		this.playbackParameters = playbackParameters;
		this.playbackState = playbackState;
		this.playbackSuppressionReason = playbackSuppressionReason;
	}
}
