package androidx.work.impl;

import android.content.Context;
import androidx.work.impl.constraints.trackers.Trackers;

/**
 * Stand-in for WorkManagerImpl under the name the shrinker left it: e(context) is the instance, c its
 * database and j its constraint trackers.
 */
public final class c0_2 {

	public final WorkDatabase c;
	public final Trackers j;

	private c0_2(final WorkManagerImpl impl) {
		c = impl.getWorkDatabase();
		j = impl.getTrackers();
	}

	public static c0_2 e(final Context context) {
		return new c0_2(WorkManagerImpl.getInstance(context));
	}
}
