package androidx.media3.session;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;

/**
 * Stand-in for media3-session's player info (PlayerInfo, package-private) as the shrinker left it
 * under this name (1.4.1 has no class of this name), with only the members the tree's copies read:
 * the session position info (c), the positions before and after the last discontinuity and its
 * reason (v, w, x); k(info) is a copy holding another position info; a_2 is its builder, which starts from an
 * existing info. j0 is the default info and O0 builds one back from its Bundle, both from media3's own
 * PlayerInfo. Q is a further value of the info that the legacy controller hands its listeners; the tree's
 * copies only pass it on, and nothing in the tree sets it.
 */
public final class k4 {

	public final t4_2 c;
	public final Player.PositionInfo v;
	public final Player.PositionInfo w;
	public final int x;
	public Object Q;

	public static final k4 j0 = of(PlayerInfo.DEFAULT);

	public static final Bundleable.Creator<k4> O0 = bundle -> of(PlayerInfo.fromBundle(bundle, MediaSessionStub.VERSION_INT));

	public k4(final t4_2 c, final Player.PositionInfo v, final Player.PositionInfo w, final int x) {
		this.c = c;
		this.v = v;
		this.w = w;
		this.x = x;
	}

	public k4 k(final t4_2 sessionPositionInfo) {
		final k4 copy = new k4(sessionPositionInfo, v, w, x);
		copy.Q = Q;
		return copy;
	}

	private static k4 of(final PlayerInfo info) {
		final SessionPositionInfo position = info.sessionPositionInfo;
		return new k4(new t4_2(position.positionInfo, position.isPlayingAd, position.eventTimeMs), info.oldPositionInfo,
				info.newPositionInfo, info.discontinuityReason);
	}

	/** Builder starting from the values of an existing info. */
	public static final class a_2 {
		private final k4 base;

		public a_2(@androidx.annotation.Nullable final k4 info) {
			this.base = info;
		}
	}
}
