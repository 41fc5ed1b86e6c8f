package androidx.media3.session;

/**
 * Stand-in for media3-session's player info (PlayerInfo, package-private) as the shrinker left it
 * under this name (1.4.1 has no class of this name), with only the members the tree's copies read:
 * the session position info (c); k(info) is a copy holding another position info.
 */
public final class k4 {

	public final t4_2 c;

	public k4(final t4_2 c) {
		this.c = c;
	}

	public k4 k(final t4_2 sessionPositionInfo) {
		return new k4(sessionPositionInfo);
	}
}
