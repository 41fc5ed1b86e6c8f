package androidx.media3.session;

import android.os.RemoteException;

/**
 * Stand-in for a media3-session controller task as the shrinker left it under this name (1.4.1 has no
 * class of this name): sends a periodic session position info to a controller's callback, with whether
 * the controller may see the current media item (b) and the timeline (c).
 */
public final class t2_2 implements u2_2.c_2 {

	public final t4_2 a;
	public final boolean b;
	public final boolean c;

	public t2_2(final t4_2 a, final boolean b, final boolean c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	@Override
	public void b(final s2_2.c_2 callback, final int seq) throws RemoteException {
		callback.o(seq, a, b, c);
	}
}
