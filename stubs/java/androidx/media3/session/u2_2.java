package androidx.media3.session;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for media3-session's session implementation (MediaSessionImpl, package-private) as the
 * shrinker left it under this name (1.4.1 has no class of this name), with the members the tree's
 * copies use: its lock (a), callback (d), context (e) and session (j); c_2 is a task sent to a
 * connected controller's callback.
 */
public abstract class u2_2 {

	public final Object a = new Object();
	public b_2 d;
	public Context e;
	public s2_2 j;

	/** The session's callback: asked whether a controller may connect. */
	public interface b_2 {
		s2_2.b_2 Q(s2_2 session, s2_2.d_2 controller);
	}

	/** A task sent to a connected controller's callback with its sequence number. */
	public interface c_2 {
		void b(s2_2.c_2 callback, int seq) throws RemoteException;
	}
}
