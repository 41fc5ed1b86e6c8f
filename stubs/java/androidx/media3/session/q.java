package androidx.media3.session;

import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.util.Util;

/**
 * Stand-in for media3-session's controller (MediaController) as the shrinker left it under this name
 * (1.4.1 has no class of this name), with the members the tree's copies use: a() is the task
 * androidx.activity.l_2 posts to it, K0() its application looper, N0 runs a task on that looper
 * (runOnApplicationLooper), release() releases it, d the listener it tells of its events.
 */
public abstract class q {

	public b_2 d;

	public abstract void a();

	public abstract Looper K0();

	public abstract void release();

	public final void N0(final Runnable task) {
		Util.postOrRun(new Handler(K0()), task);
	}

	/** The controller's listener. */
	public interface b_2 {
		void h();
	}
}
