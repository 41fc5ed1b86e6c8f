package androidx.media3.common;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;

/**
 * Stand-in for the player interface of media3-common as the shrinker left it under this name
 * (1.4.1 has no class of this name): the player's available commands (a_2) and the player listener
 * (c_2), with only the members the tree's merged classes use.
 */
public final class o_2 {

	private o_2() {
	}

	/**
	 * The player's available commands: a set of command flags (a). b is the empty set, c the key of
	 * the command list in a Bundle, v the creator that builds the commands back from it.
	 */
	public static final class a_2 implements Bundleable {

		public static final a_2 b = new a_2(new g(new SparseBooleanArray()));

		public static final String c = "0";

		public static final Bundleable.Creator<a_2> v = bundle -> {
			final ArrayList<Integer> commands = bundle.getIntegerArrayList(c);
			if (commands == null) {
				return b;
			}
			final SparseBooleanArray flags = new SparseBooleanArray();
			for (final Integer command : commands) {
				flags.append(command, true);
			}
			return new a_2(new g(flags));
		};

		public final g a;

		public a_2(final g flags) {
			this.a = flags;
		}
	}

	/** A player listener. */
	public interface c_2 {
		void R(Player.Events events);

		void k0(MediaMetadata mediaMetadata);

		void e0(PlaybackParameters playbackParameters);

		void W(int index, boolean playWhenReady);

		void x();

		void z0(int value);

		void m();

		void Z(Object value);

		void G0(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason);

		void H0(boolean isPlaying);

		void r0(java.util.List<?> list);

		void u(Object value);
	}
}
