package androidx.media3.session;

import android.os.RemoteException;

import java.util.Set;

/**
 * Stand-in for media3-session's controller implementation (MediaControllerImplBase, package-private)
 * as the shrinker left it under this name (1.4.1 has no class of this name): c is the controller's
 * binder stub, d its context, k the connection to the session service while bound, R() whether it is
 * connected, j the sequence numbers of masked commands still waiting, m the player info it holds, M0()
 * the controller it belongs to (q). c_2 is a command sent to the session.
 */
public abstract class n1_2 {

	public w1_2 c;
	public android.content.Context d;
	@androidx.annotation.Nullable
	public android.content.ServiceConnection k;
	public Set<Integer> j;
	public k4 m;

	public abstract boolean R();

	public abstract q M0();

	/** A command sent to the session with the controller's next sequence number. */
	public interface c_2 {
		void a(l_2 session, int controllerSequenceNumber) throws RemoteException;
	}
}
