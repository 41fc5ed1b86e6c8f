package androidx.media3.exoplayer.drm;

import androidx.media3.exoplayer.source.MediaSource;

/**
 * Stand-in for a shrunk media3 DRM session event internal (obfuscated drm.b_2), used by
 * tasks2.SubscriptionDialogRunnable (kind 2): a listener told about a DRM event for a window and
 * media period, and the pair (a_2) that the event is sent for.
 */
public interface b_2 {

	void D(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);

	/**
	 * The window index and media period an event is sent for, and the listeners it is sent to (c); a()
	 * sends the event to each listener.
	 */
	final class a_2 {
		public final int a;
		public final MediaSource.MediaPeriodId b;
		public final java.util.List<b_2> c = new java.util.concurrent.CopyOnWriteArrayList<>();

		public void a() {
			for (final b_2 listener : c) {
				listener.D(a, b);
			}
		}

		public a_2(final int windowIndex, final MediaSource.MediaPeriodId mediaPeriodId) {
			this.a = windowIndex;
			this.b = mediaPeriodId;
		}
	}
}
