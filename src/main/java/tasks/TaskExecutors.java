/*
 * Provides shared executors: an hi2, which TaskImpl uses when no executor is given, and a
 * DirectExecutor.
 */
package tasks;

import com.google.android.gms.internal.ads.hi2;

public final class TaskExecutors {
	
	public static final hi2 directExecutor;
	
	/**
	 * Runs tasks on the calling thread.
	 */
	public static final DirectExecutor inlineExecutor;
	
    static {
		// Both are created once, when the class is initialised.
		directExecutor = new hi2();
        inlineExecutor = new DirectExecutor();
    }
	
}
