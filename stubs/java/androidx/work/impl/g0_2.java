package androidx.work.impl;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for the part of WorkManager's worker wrapper that the shrinker left under this name: the future
 * that receives the worker's result; cancelling it is how a stopped work reaches its running worker.
 */
public final class g0_2 {

	public final SettableFuture<ListenableWorker.Result> V = SettableFuture.create();
}
