package androidx.media3.session;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for media3-session's session implementation (MediaSessionImpl, package-private) as the
 * shrinker left it under this name (1.4.1 has no class of this name), with the members the tree's
 * copies use: its lock (a), player info changed handler (c), callback (d), context (e), session stub
 * (f), legacy stub (g, i: its callback to legacy controllers), session (j), player info (r), player
 * (s), the listener the session set on the player (p, null until one is set; s.f0 takes a listener
 * off the player), whether it is released (u) and its bitmap loader (m); c(controller, task) sends a task to a controller, m() schedules
 * the next periodic position update. c_2 is a task sent to a connected controller's callback.
 */
public abstract class u2_2 {

	public final Object a = new Object();
	public android.os.Handler c;
	public b_2 d;
	public Context e;
	public i4_2 f;
	public g_2 g;
	public s2_2 j;
	public k4 r;
	public o4_2 s;
	@androidx.annotation.Nullable
	public androidx.media3.common.Player.Listener p;
	public boolean u;
	public androidx.media3.common.util.BitmapLoader m;

	public abstract void c(s2_2.d_2 controller, c_2 task);

	public abstract void m();

	/** The legacy stub: i is its callback to legacy controllers. */
	public static final class g_2 {
		public s2_2.c_2 i;
	}

	/** The session's callback: asked whether a controller may connect (Q) and to set a rating (e). */
	public interface b_2 {
		s2_2.b_2 Q(s2_2 session, s2_2.d_2 controller);

		Object e(s2_2 session, s2_2.d_2 controller, androidx.media3.common.p_2 rating);
	}

	/** A task sent to a connected controller's callback with its sequence number. */
	public interface c_2 {
		void b(s2_2.c_2 callback, int seq) throws RemoteException;
	}
}
