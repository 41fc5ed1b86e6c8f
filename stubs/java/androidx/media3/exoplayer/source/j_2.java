package androidx.media3.exoplayer.source;

/**
 * Stand-in for a media-source event listener of media3-exoplayer as the shrinker left it under this
 * name (1.4.1 has no class of this name): told about loads of a media period (K, b)
 * and about media data of a period (L).
 */
public interface j_2 {
	void K(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

	void b(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

	void L(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);
}
