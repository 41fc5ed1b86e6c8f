package app.dispatch;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for Media3 ExoPlayer's playlist timeline, under the name the dispatch copy casts to: the
 * playlist's child timelines one after another, each child's first window and period index in the whole,
 * and each child's uid.
 */
public final class MediaSourceTimeline extends ConcatenatedTimeline {

	public final Timeline[] timelines;
	public final Object[] uids;
	public final int[] windowOffsets;
	public final int[] periodOffsets;
	public final HashMap<Object, Integer> childIndexByUid = new HashMap<>();
	private final int windowCount;
	private final int periodCount;

	public MediaSourceTimeline(final List<Timeline> timelines, final List<Object> uids, final ShuffleOrder shuffleOrder) {
		super(shuffleOrder);
		final int count = timelines.size();
		this.timelines = timelines.toArray(new Timeline[0]);
		this.uids = uids.toArray();
		this.windowOffsets = new int[count];
		this.periodOffsets = new int[count];
		int windows = 0;
		int periods = 0;
		for (int i = 0; i < count; i++) {
			windowOffsets[i] = windows;
			periodOffsets[i] = periods;
			windows += this.timelines[i].getWindowCount();
			periods += this.timelines[i].getPeriodCount();
			childIndexByUid.put(this.uids[i], i);
		}
		this.windowCount = windows;
		this.periodCount = periods;
	}

	@Override
	public int getWindowCount() {
		return windowCount;
	}

	@Override
	public int getPeriodCount() {
		return periodCount;
	}
}
