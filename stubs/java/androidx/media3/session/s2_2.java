package androidx.media3.session;

import java.util.List;

/**
 * Stand-in for media3-session's session (MediaSession) as the shrinker left it under this name (1.4.1
 * has no class of this name): d_2 is the information about a connected controller (e: the callback that
 * reaches it), c_2 that callback with the calls the tree's copies make, b_2 the result of a
 * controller's connection.
 */
public abstract class s2_2 {

	public static final class d_2 {
		public c_2 e;
	}

	/** The callback that reaches a connected controller. */
	public interface c_2 {
		void g();

		void p(int seq, List list);

		void o(int seq, t4_2 sessionPositionInfo, boolean canAccessCurrentMediaItem, boolean canAccessTimeline)
				throws android.os.RemoteException;
	}

	/** The result of a controller's connection. */
	public static final class b_2 {
	}
}
