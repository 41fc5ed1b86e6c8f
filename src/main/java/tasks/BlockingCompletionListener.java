/*
 * Lets a thread wait on a CountDownLatch of count 1 that is released when either the success or
 * the failure callback fires. A second callback has no further effect.
 */
package tasks;

import java.util.concurrent.CountDownLatch;

public final class BlockingCompletionListener implements OnSuccessListener, OnFailureListener {
	
	/**
	 * Counted down once the task succeeds or fails.
	 */
	public final CountDownLatch latch = new CountDownLatch(1);
	
	@Override
	public final void onFailure(final Exception e) {
		latch.countDown();
	}

	@Override
	public final void onSuccess(final Object o) {
		latch.countDown();
	}
	
}
