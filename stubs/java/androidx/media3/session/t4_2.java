package androidx.media3.session;

import androidx.media3.common.Player;

/**
 * Stand-in for media3-session's session position info (SessionPositionInfo, package-private) as the
 * shrinker left it under this name (1.4.1 has no class of this name): the position (a), whether an
 * ad plays (b) and the time the info was taken (c).
 */
public final class t4_2 {

	public final Player.PositionInfo a;
	public final boolean b;
	public final long c;

	public t4_2(final Player.PositionInfo a, final boolean b, final long c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}
}
