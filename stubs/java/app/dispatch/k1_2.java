package app.dispatch;

/**
 * Stand-in for an ExoPlayer-internal holder of a player value under the name the dispatch copies use
 * (1.4.1 has no class of this name): e is the value its listener event hands to each player listener.
 */
public final class k1_2 {

	public final Object e;

	public k1_2(final Object e) {
		this.e = e;
	}
}
