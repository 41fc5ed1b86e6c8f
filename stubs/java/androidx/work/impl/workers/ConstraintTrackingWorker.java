package androidx.work.impl.workers;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import constraints.WorkConstraintsCallback;
import java.util.List;

/**
 * Stand-in for WorkManager 2.7's ConstraintTrackingWorker (2.9 replaced it by a class without these
 * members), built on 2.9's public API: it runs the worker named in its input through
 * androidx.activity.i_2 while the constraint trackers (controllers.*) report the constraints met.
 * w is its parameters, x its lock, y set once the constraints are unmet, z the result future and N the
 * delegate worker.
 */
public class ConstraintTrackingWorker extends ListenableWorker implements WorkConstraintsCallback {

	public final WorkerParameters w;
	public final Object x = new Object();
	public volatile boolean y;
	public final SettableFuture<ListenableWorker.Result> z = SettableFuture.create();
	@Nullable
	public ListenableWorker N;

	public ConstraintTrackingWorker(@NonNull final Context appContext, @NonNull final WorkerParameters workerParams) {
		super(appContext, workerParams);
		w = workerParams;
	}

	@NonNull
	@Override
	public ListenableFuture<ListenableWorker.Result> startWork() {
		getBackgroundExecutor().execute(new androidx.activity.i_2(this, 6));
		return z;
	}

	@Override
	public void onConstraintsMet(@NonNull final List<WorkSpec> workSpecIds) {
	}

	@Override
	public void onConstraintsNotMet(@NonNull final List<WorkSpec> workSpecIds) {
		synchronized (x) {
			y = true;
		}
	}
}
