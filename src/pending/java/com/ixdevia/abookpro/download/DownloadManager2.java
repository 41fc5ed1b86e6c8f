package com.ixdevia.abookpro.download;

import androidx.compose.foundation.e_2;

import com.google.android.play.core.appupdate.p_2;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.x_2;
import kotlinx.coroutines.g1_2;
import kotlinx.coroutines.p0_2;
import kotlinx.coroutines.u1_2;

import platform.CoroutineUtils;

public final class DownloadManager2 {
    public g1_2 job;

    public final u1_2 dispatcher = CoroutineUtils.createJob();
    public final kotlinx.coroutines.internal.e_2 scope = c0_2.a(p0_2.a.plus(dispatcher));
    public final String logTag = DownloadManager2.class.getSimpleName();
    public final StateFlowImpl itemsFlow = p_2.c(CollectionsKt.emptyList());
    public final StateFlowImpl isLoadingFlow = p_2.c(false);
    public final x_2 loadingFlow = e_2.e(isLoadingFlow);

    /**
     * Safe to call repeatedly: with no current job it only clears the field.
     */
    public void cancelJob() {
        g1_2 job = this.job;
        if (job != null) {
            job.a(null);
        }
        this.job = null;
    }

    /**
     * The job is cancelled and cleared before dispatcher.a is called.
     */
    public void release() {
        cancelJob();
        dispatcher.a(null);
    }

    /**
     * True when 16 is present or 2 is absent: [2] gives false, [2, 16] and [] give true.
     */
    public static boolean containsAllowedType(DownloadManager2 manager, List $this$containsAllowedType) {
        return $this$containsAllowedType.contains(16) || !$this$containsAllowedType.contains(2);
    }

    // True when the list is empty or every entry equals 8
    public static boolean containsOnlyEight(DownloadManager2 manager, List $this$containsOnlyEight) {
        // Entries must be Numbers; a null or non-Number entry makes the stream throw.
        if (($this$containsOnlyEight instanceof Collection && ((Collection) $this$containsOnlyEight).isEmpty())) return true;
        return $this$containsOnlyEight.stream().allMatch(it -> ((Number) it).intValue() == 8);
    }
}
