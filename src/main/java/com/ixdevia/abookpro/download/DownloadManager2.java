/*
 * Holds coroutine state for downloads: a scope on the default dispatcher tied to a parent
 * CompletableJob, a nullable current job, and state flows for an integer list and a loading flag.
 * cancelJob stops and forgets the current job. release does that and then cancels the parent job,
 * after which the scope runs no new work. Two helpers test integer lists against fixed values.
 */
package com.ixdevia.abookpro.download;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import platform.CoroutineUtils;

public final class DownloadManager2 {
    public Job job;

    /**
     * Parent job of scope, so cancelling it in release also cancels every coroutine launched in
     * scope.
     */
    public final CompletableJob dispatcher = CoroutineUtils.createJob();
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(dispatcher));
    public final String logTag = DownloadManager2.class.getSimpleName();
    public final MutableStateFlow<List<Integer>> itemsFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final MutableStateFlow<Boolean> isLoadingFlow = StateFlowKt.MutableStateFlow(false);
    /**
     * Read-only StateFlow over isLoadingFlow; it always shows that flow's current value.
     */
    public final StateFlow<Boolean> loadingFlow = FlowKt.asStateFlow(isLoadingFlow);

    public void cancelJob() {
        // Reads the field once into a local before the null check, and clears the field even when
        // it was already null.
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
    }

    /**
     * The job is cancelled and cleared before the dispatcher job is cancelled.
     */
    public void release() {
        cancelJob();
        dispatcher.cancel(null);
    }

    public boolean containsAllowedType(List $this$containsAllowedType) {
        // True when 16 is present or 2 is absent: [2, 16] gives true, [2] gives false, and an
        // empty list gives true.
        return $this$containsAllowedType.contains(16) || !$this$containsAllowedType.contains(2);
    }

    // True when the list is empty or every entry equals 8
    public boolean containsOnlyEight(List $this$containsOnlyEight) {
        if (($this$containsOnlyEight instanceof Collection && ((Collection) $this$containsOnlyEight).isEmpty())) return true;
        return $this$containsOnlyEight.stream().allMatch(it -> ((Number) it).intValue() == 8);
    }
}
