package androidx.media3.session;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for media3-session's session binder interface (IMediaSession) as the shrinker left it
 * under this name, with the shrunk names of the calls the tree's copies make: each takes the calling
 * controller and its sequence number. Which IMediaSession calls l6 and U0 are is not known, so a_2
 * (the binder side) and a_2.a_3 (the proxy) speak a stand-in protocol of their own, not media3's:
 * transaction a carries l6, transaction b carries U0, each as the caller's binder then the sequence
 * number, one-way.
 */
public interface l_2 extends IInterface {

	void l6(IMediaController caller, int seq) throws RemoteException;

	void U0(IMediaController caller, int seq) throws RemoteException;

	/** The session side of the stand-in protocol: turns incoming transactions into l6 and U0 calls. */
	abstract class a_2 extends Binder implements l_2 {

		/** The interface name the tree's copies ask a binder for. */
		static final String DESCRIPTOR = "androidx.media3.session.IMediaSession";

		/** Transaction code of l6. */
		public static final int a = IBinder.FIRST_CALL_TRANSACTION;

		/** Transaction code of U0. */
		public static final int b = IBinder.FIRST_CALL_TRANSACTION + 1;

		protected a_2() {
			attachInterface(this, DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
				throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case a:
					data.enforceInterface(DESCRIPTOR);
					l6(IMediaController.Stub.asInterface(data.readStrongBinder()), data.readInt());
					return true;
				case b:
					data.enforceInterface(DESCRIPTOR);
					U0(IMediaController.Stub.asInterface(data.readStrongBinder()), data.readInt());
					return true;
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}

		/** The controller side of the stand-in protocol: sends l6 and U0 to a session's binder. */
		public static class a_3 implements l_2 {

			private final IBinder remote;

			public a_3(final IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public void l6(final IMediaController caller, final int seq) throws RemoteException {
				send(a, caller, seq);
			}

			@Override
			public void U0(final IMediaController caller, final int seq) throws RemoteException {
				send(b, caller, seq);
			}

			private void send(final int code, final IMediaController caller, final int seq) throws RemoteException {
				final Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeStrongBinder(caller == null ? null : caller.asBinder());
					data.writeInt(seq);
					remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}
		}
	}
}
