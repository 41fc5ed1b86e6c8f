package androidx.media3.session;

import android.os.RemoteException;

/**
 * Stand-in for media3-session's session binder interface (IMediaSession) as the shrinker left it
 * under this name, with the shrunk names of the calls the tree's copies make: each takes the calling
 * controller and its sequence number.
 */
public interface l_2 {

	void l6(IMediaController caller, int seq) throws RemoteException;

	void U0(IMediaController caller, int seq) throws RemoteException;
}
