/*
 * Presents several child Timelines as one, mapping flat window and period indices to a child plus
 * a local index and back. Index lookups cast this to MediaSourceTimeline and read its timelines,
 * windowOffsets, periodOffsets, uids and childIndexByUid. The offset arrays hold each child's
 * first flat index and are searched with Util.binarySearchFloor. Navigation moves within a child
 * first, then steps to the next or previous non-empty child in list or shuffle order, and it wraps
 * across children only when the outer repeat mode is 2. Period uids handed out are Pairs of child
 * uid and the child's own period uid.
 */
package app.dispatch;

import android.util.Pair;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.ShuffleOrder;

public abstract class ConcatenatedTimeline extends Timeline {

    public static final int DEFAULT_PERIOD_INDEX = 0;
    public final boolean isShuffleDisabled;
    public final ShuffleOrder shuffleOrder;
    /**
     * childCount comes from the shuffle order's length, so the shuffle order must have one entry
     * per element of timelines, since the arrays are indexed up to childCount - 1.
     */
    public final int childCount;

    public ConcatenatedTimeline(ShuffleOrder shuffleOrder) {
        this.isShuffleDisabled = false;
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
    }

    /**
     * Gives the next child in play order: the shuffle order's next index when someFlag is set,
     * else childIndex + 1, or -1 after the last. With 3 children, 1 gives 2 and 2 gives -1.
     */
    public final int nextChildIndex(int childIndex, boolean someFlag) {
        if (someFlag) {
            return this.shuffleOrder.getNextIndex(childIndex);
        }
        if (childIndex < this.childCount -1) {
            return childIndex + 1;
        }
        return -1;
    }

    @Override
    public final int getFirstWindowIndex(boolean someFlag) {
        int totalChildCount = this.childCount;
        // With no children -1 is returned before the shuffle order or the arrays are touched.
        if (totalChildCount == 0) {
            return -1;
        }
        if (this.isShuffleDisabled) {
            someFlag = false;
        }
        // Starts at the first child in play order and skips empty children, and if every child is
        // empty the loop ends with -1.
        int childIndex = someFlag ? this.shuffleOrder.getFirstIndex(): 0;

        MediaSourceTimeline mstBefore;
        Timeline[] subTimelinesBefore;
        while (true) {
            mstBefore = (MediaSourceTimeline) this;
            subTimelinesBefore = mstBefore.timelines;
            if (!subTimelinesBefore[childIndex].isEmpty()) {
                break;
            }
            childIndex = nextChildIndex(childIndex, someFlag);
            if (childIndex == -1) {
                return -1;
            }
        }
        int firstPeriodIndexInChild = mstBefore.windowOffsets[childIndex];
        Timeline timeline = subTimelinesBefore[childIndex];
        // The child's first window is shifted by the child's window offset, e.g. offset 5 and
        // child first window 0 gives 5.
        return firstPeriodIndexInChild + timeline.getFirstWindowIndex(someFlag);
    }

    @Override
    public final int getIndexOfPeriod(Object o) {
        // Only a Pair, the shape getUidOfPeriod returns, can name a period here, and any other
        // object gives -1.
        if (!(o instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) o;
        Object outerObject = pair.first;
        Object innerObject = pair.second;
        MediaSourceTimeline mstBefore = (MediaSourceTimeline) this;
        // The first element selects the child through childIndexByUid and the second is resolved
        // by that child, and a miss at either step gives -1.
        Integer childIndex = mstBefore.childIndexByUid.get(outerObject);
        int childIndexInt = childIndex == null ? -1 : childIndex;
        if (childIndexInt == -1) {
            return -1;
        }
        int indexInChild = mstBefore.timelines[childIndexInt].getIndexOfPeriod(innerObject);
        if (indexInChild == -1) {
            return -1;
        }
        // Child period index plus the child's period offset, e.g. index 2 in a child whose periods
        // start at 7 gives 9.
        return indexInChild + mstBefore.periodOffsets[childIndexInt];
    }

    @Override
    public final int getLastWindowIndex(boolean someFlag) {
        int totalChildCount = this.childCount;
        if (totalChildCount == 0) {
            return -1;
        }

        if (this.isShuffleDisabled) {
            someFlag = false;
        }

        // Mirrors getFirstWindowIndex, starting at the last child in play order and walking
        // backwards past empty children.
        int childIndex = someFlag ? this.shuffleOrder.getLastIndex() : totalChildCount -1;

        MediaSourceTimeline mstBefore;
        Timeline[] timelineChildren;
        while (true) {
            mstBefore = (MediaSourceTimeline) this;
            timelineChildren = mstBefore.timelines;
            if (!timelineChildren[childIndex].isEmpty()) {
                break;
            }
            childIndex = someFlag ? this.shuffleOrder.getPreviousIndex(childIndex): childIndex > 0 ? childIndex -1: -1;
            if (childIndex == -1) {
                return -1;
            }
        }

        int firstPeriodIndexInChild = mstBefore.windowOffsets[childIndex];
        Timeline timeline = timelineChildren[childIndex];
        int lastPeriodIndexInChild = timeline.getLastWindowIndex(someFlag);
        // Offset plus the child's last window, e.g. offset 5 and child last window 2 gives 7.
        return firstPeriodIndexInChild + lastPeriodIndexInChild;
    }

    @Override
    public final int getNextWindowIndex(
            int windowIndex,
            int repeatMode,
            boolean someFlag
    ) {
        if (this.isShuffleDisabled) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            someFlag = false;
        }
        MediaSourceTimeline mstBefore = (MediaSourceTimeline) this;
        int[] firstPeriodInChildIndices = mstBefore.windowOffsets;
        // Finds the child that holds windowIndex. With inclusive and stayInBounds false, the floor
        // search for windowIndex + 1 returns the last index whose offset is at most windowIndex,
        // so empty children sharing an offset with the next child are passed over. E.g. with
        // offsets {0, 3, 3, 5}, windows 3 and 4 both give child 2, the non-empty one after empty
        // child 1.
        int concatenationIndex = Util.binarySearchFloor(
            firstPeriodInChildIndices,
            windowIndex+1,
            false,
            false
        );

        int firstPeriodInConcatenatedMediaIndex = firstPeriodInChildIndices[concatenationIndex];
        Timeline timeline = mstBefore.timelines[concatenationIndex];
        // E.g. window 4 in a child whose windows start at 3 is local window 1.
        int indexInChild = windowIndex -
            firstPeriodInConcatenatedMediaIndex;
        // The child never gets mode 2, so it does not wrap by itself. Wrapping over the whole
        // concatenation happens only at the end, through getFirstWindowIndex.
        int childRepeatMode = repeatMode == 2? 0: repeatMode;
        int nextIndexInChild = timeline.getNextWindowIndex(
            indexInChild, childRepeatMode, someFlag);


        // A window found inside the child is shifted back by the same offset, while -1 means the
        // child is done and the search moves on to later children.
        if (nextIndexInChild != -1) {
            return firstPeriodInConcatenatedMediaIndex + nextIndexInChild;
        }
        int nextWindowIndexInConcatenatedMedia = nextChildIndex(concatenationIndex, someFlag);
        // timeline is reassigned inside the condition, so after the loop it is the child found,
        // which the getFirstWindowIndex call below relies on.
        while (
                nextWindowIndexInConcatenatedMedia != -1 &&
                (timeline = mstBefore.timelines[nextWindowIndexInConcatenatedMedia]).isEmpty()
        ) {
            nextWindowIndexInConcatenatedMedia = nextChildIndex(nextWindowIndexInConcatenatedMedia, someFlag);
        }
        if (nextWindowIndexInConcatenatedMedia != -1) {
                firstPeriodInConcatenatedMediaIndex = firstPeriodInChildIndices[nextWindowIndexInConcatenatedMedia];
                // The next child is entered at its own first window plus its offset, e.g. child h 0
                // at offset 3 gives 3.
                return timeline.getFirstWindowIndex(someFlag) +firstPeriodInConcatenatedMediaIndex;
        }
        // Reached only when no later child has windows: mode 2 restarts at the first window in
        // play order, and any other mode ends with -1.
        if (repeatMode == 2) {
            return getFirstWindowIndex(someFlag);
        }
        return -1;
    }

    @Override
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean z) {
        // Uses the same floor search as getNextWindowIndex but over periodOffsets, so the child is
        // picked by period index and fills period with its local values.
        MediaSourceTimeline mstBefore = (MediaSourceTimeline) this;
        int[] timelineCumulativePeriodCount = mstBefore.periodOffsets;
        int concatenationIndex = Util.binarySearchFloor(
            timelineCumulativePeriodCount,
            periodIndex+1,
            false,
            false);
        int concatenatedMediaWindowIndex = mstBefore.windowOffsets[concatenationIndex];
        Timeline timelineChild = mstBefore.timelines[concatenationIndex];
        timelineChild.getPeriod(
            periodIndex - timelineCumulativePeriodCount[concatenationIndex],
            period,
            z
        );
        // The child's window index is moved into concatenated numbering, e.g. child window 1 in a
        // child whose windows start at 3 becomes 4.
        period.windowIndex = concatenatedMediaWindowIndex + period.windowIndex;
        if (z) {
            // Only when z asks for uids is the child's period uid wrapped as Pair(child uid,
            // period uid). The getClass call makes a null child uid throw NullPointerException
            // here rather than later.
            Object oBefore = period.uid;
            Object uid =mstBefore.uids[concatenationIndex];
            oBefore.getClass();
            period.uid = Pair.create(uid, oBefore);
        }
        return period;
    }

    @Override
    public final Timeline.Period getPeriodByUid(Object uid, Timeline.Period period) {
        // Unlike getIndexOfPeriod, this method has no -1 path: uid must be a Pair whose first
        // element maps to a child, or the cast or the array read at index -1 throws.
        Pair p = (Pair) uid;
        Object outerUid = p.first, innerUid = p.second;
        MediaSourceTimeline mst = (MediaSourceTimeline) this;
        Integer childIndexBoxed = mst.childIndexByUid.get(outerUid);
        int childIndex = childIndexBoxed == null ? -1: childIndexBoxed;
        int windowOffset = mst.windowOffsets[childIndex];
        mst.timelines[childIndex].getPeriodByUid(innerUid, period);
        period.windowIndex = windowOffset + period.windowIndex;
        // uid keeps the whole Pair passed in, not the child's inner uid.
        period.uid = uid;
        return period;
    }

    @Override
    public final int getPreviousWindowIndex(
            int windowIndex,
            int repeatMode,
            boolean someFlag
    ) {
        if (this.isShuffleDisabled) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            someFlag = false;
        }

        MediaSourceTimeline mstBefore = (MediaSourceTimeline) this;
        int[] firstPeriodInChildIndices = mstBefore.windowOffsets;
        int concatenationIndex = Util.binarySearchFloor(
            firstPeriodInChildIndices,
            windowIndex+1,
            false,
            false
        );

        int firstPeriodInConcatenatedMediaIndex = firstPeriodInChildIndices[concatenationIndex];
        Timeline timeline = mstBefore.timelines[concatenationIndex];
        int indexInChild = windowIndex -
                firstPeriodInConcatenatedMediaIndex;
        // As in getNextWindowIndex, mode 2 is passed to the child as 0, so only the concatenation
        // wraps.
        int childRepeatMode = repeatMode == 2? 0: repeatMode;
        int nextIndexInChild = timeline.getPreviousWindowIndex(
            indexInChild, childRepeatMode, someFlag);


        if (nextIndexInChild != -1) {
            return firstPeriodInConcatenatedMediaIndex + nextIndexInChild;
        }
        // Gives the previous child in play order: the shuffle order's previous index, or
        // concatenationIndex - 1, with -1 before child 0.
        int nextWindowIndexInConcatenatedMedia = someFlag?
            shuffleOrder.getPreviousIndex(concatenationIndex):
            concatenationIndex > 0? concatenationIndex - 1:-1;
        // As in getNextWindowIndex, timeline is assigned in the condition so the getLastWindowIndex call below uses the found child.
        while (
                nextWindowIndexInConcatenatedMedia != -1 &&
                (timeline = mstBefore.timelines[nextWindowIndexInConcatenatedMedia]).isEmpty()
        ) {
            nextWindowIndexInConcatenatedMedia = someFlag?
                shuffleOrder.getPreviousIndex(nextWindowIndexInConcatenatedMedia):
                nextWindowIndexInConcatenatedMedia > 0? nextWindowIndexInConcatenatedMedia - 1:-1;
        }
        if (nextWindowIndexInConcatenatedMedia != -1) {
            firstPeriodInConcatenatedMediaIndex = firstPeriodInChildIndices[nextWindowIndexInConcatenatedMedia];
            // Enters the found child at its last window, e.g. offset 3 and child last window 1
            // gives 4.
            return timeline.getLastWindowIndex(someFlag) +firstPeriodInConcatenatedMediaIndex;
        }
        // No earlier child has windows, so mode 2 wraps to the last window of the whole
        // concatenation.
        if (repeatMode == 2) {
            return getLastWindowIndex(someFlag);
        }
        return -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        MediaSourceTimeline mstBefore = (MediaSourceTimeline) this;
        int[] timelineCumulativePeriodCount = mstBefore.periodOffsets;
        // Floor search over periodOffsets, e.g. offsets {0, 2, 5} and period 3 pick child 1 and
        // local period 1. The result has the Pair shape that getIndexOfPeriod reads.
        int concatenationIndex = Util.binarySearchFloor(
            timelineCumulativePeriodCount,
            periodIndex+1,
            false,
            false);
        int concatenatedMediaWindowIndex = timelineCumulativePeriodCount[concatenationIndex];
        Timeline timelineChild = mstBefore.timelines[concatenationIndex];
        Object uidInChild =timelineChild.getUidOfPeriod(
            periodIndex - concatenatedMediaWindowIndex
        );
        Object uidInConcatenated =mstBefore.uids[concatenationIndex];
        return Pair.create(uidInConcatenated, uidInChild);
    }

    @Override
    public final Timeline.Window getWindow(
            int windowIndex,
            Timeline.Window window,
            long defaultPositionUs
    ) {
        MediaSourceTimeline mstBefore = (MediaSourceTimeline) this;
        int[] timelineCumulativeIndexInConcatenatedMedia = mstBefore.windowOffsets;
        // Window lookup works as in getNextWindowIndex, and after the child fills window, its uid
        // and period range are rewritten into concatenated terms below.
        int concatenationIndex = Util.binarySearchFloor(
            timelineCumulativeIndexInConcatenatedMedia,
            windowIndex +1,
            false,
            false);
        int concatenatedMediaWindowIndex = timelineCumulativeIndexInConcatenatedMedia[concatenationIndex];
        int concatenatedPeriodIndex =mstBefore.periodOffsets[concatenationIndex];
        Timeline timelineChild = mstBefore.timelines[concatenationIndex];
        timelineChild.getWindow(
            windowIndex - concatenatedMediaWindowIndex,
            window,
            defaultPositionUs
        );
        Object uidInChild = window.uid;
        Object uidInConcatenated =mstBefore.uids[concatenationIndex];
        // A child uid equal to SINGLE_WINDOW_UID is replaced by the bare child uid. Any other uid is wrapped
        // in a Pair.
        window.uid = !Timeline.Window.SINGLE_WINDOW_UID.equals(uidInChild) ? Pair.create(uidInConcatenated, uidInChild): uidInConcatenated;
        // firstPeriodIndex and lastPeriodIndex are shifted by the child's period offset, e.g. offset 4 with child values 0 and
        // 1 gives 4 and 5.
        window.firstPeriodIndex += concatenatedPeriodIndex;
        window.lastPeriodIndex += concatenatedPeriodIndex;
        return window;
    }
}
