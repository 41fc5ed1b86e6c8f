package androidx.appcompat.app;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for a runnable the shrinker merged under this name with others, selected by kind. Kind 4
 * (the only one the tree uses, androidx.activity.i_2) runs once the delegate of a
 * ConstraintTrackingWorker finishes: with the constraints unmet meanwhile the work is retried, else it
 * ends with the delegate's result.
 */
public final class z_2 implements Runnable {

	private final int kind;
	private final Object a;
	private final Object b;

	public z_2(final int kind, final Object a, final Object b) {
		this.kind = kind;
		this.a = a;
		this.b = b;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		if (kind != 4) {
			throw new UnsupportedOperationException("kind " + kind);
		}
		final ConstraintTrackingWorker worker = (ConstraintTrackingWorker) a;
		synchronized (worker.x) {
			if (worker.y) {
				worker.z.set(ListenableWorker.Result.retry());
			} else {
				worker.z.setFuture((ListenableFuture<ListenableWorker.Result>) b);
			}
		}
	}
}
