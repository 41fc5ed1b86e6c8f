package b3;

import androidx.media3.exoplayer.DecoderCounters;

/**
 * Stands in for a renderer event listener of ExoPlayer under its shrunk name (which of the audio or video
 * listeners is not told by the caller): c(counters) is heard when the renderer is disabled. a_2 is its event
 * dispatcher, which hands the events to its listener b.
 */
public interface j_2 {

	void c(DecoderCounters counters);

	final class a_2 {

		public final j_2 b;

		public a_2(final j_2 listener) {
			this.b = listener;
		}
	}
}
