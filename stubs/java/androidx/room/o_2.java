package androidx.room;

import android.os.RemoteException;

/**
 * Stand-in for Room's multi-instance invalidation client (internal to Room 2.8) as the shrinker left it
 * under this name: the database name (a), the invalidation tracker (b), the client id the service gave
 * (d), the observer of the tracker (e), the bound invalidation service (f, null until bound) and the
 * callback the service calls (g).
 */
public abstract class o_2 {

	public String a;
	public b_2 b;
	public int d;
	public Object e;
	public c_2 f;
	public Object g;

	/** The invalidation tracker: a() adds an observer. */
	public interface b_2 {
		void a(Object observer);
	}

	/** The invalidation service: p2() registers a callback for a database name and gives a client id. */
	public interface c_2 {
		int p2(Object callback, String name) throws RemoteException;
	}
}
