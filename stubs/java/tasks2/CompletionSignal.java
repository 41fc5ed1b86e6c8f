package tasks2;

import androidx.media3.common.util.ConditionVariable;

/**
 * Stands in for Media3's condition variable under the name the tree's copies use: signal() opens it,
 * waking the threads blocked on it.
 */
public final class CompletionSignal extends ConditionVariable {

	public void signal() {
		open();
	}
}
