package androidx.media3.common;

/**
 * Stand-in for the player interface of media3-common as the shrinker left it under this name
 * (1.4.1 has no class of this name): the player listener (c_2), with only the callbacks the tree's
 * merged classes call.
 */
public final class o_2 {

	private o_2() {
	}

	/** A player listener. */
	public interface c_2 {
		void R(Player.Events events);

		void k0(MediaMetadata mediaMetadata);

		void e0(PlaybackParameters playbackParameters);

		void W(int index, boolean playWhenReady);

		void x();
	}
}
