package app.dispatch;

import androidx.media3.exoplayer.source.j_2;

/**
 * Stand-in for Media3 ExoPlayer's package-private media source list, under the name the dispatch
 * copies use: the listener its sources' load events go to, and the per-source forwarding listener
 * (Holder) that posts them there.
 */
public final class SourceHolder {

	public final j_2 eventListener;

	public SourceHolder(final j_2 eventListener) {
		this.eventListener = eventListener;
	}

	public static final class Holder {
		public final SourceHolder host;

		public Holder(final SourceHolder host) {
			this.host = host;
		}
	}
}
