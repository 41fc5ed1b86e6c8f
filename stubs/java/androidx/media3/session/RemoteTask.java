package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.DeviceInfo;

/**
 * Stand-in for a media3-session controller task under the name the tree's copies use (1.4.1 has no
 * class of this name; it is one of MediaSessionImpl's lambdas): kind 4, the one the copies use, tells
 * a controller's callback the device info of the session's player info. MediaSessionImpl keeps its
 * player info private, so it is read as it is.
 */
public final class RemoteTask {

	private final Object session;
	private final int kind;

	public RemoteTask(final Object session, final int kind) {
		this.session = session;
		this.kind = kind;
	}

	public void run(final Object callback, final int seq) throws RemoteException {
		final PlayerInfo playerInfo;
		try {
			final java.lang.reflect.Field field = MediaSessionImpl.class.getDeclaredField("playerInfo");
			field.setAccessible(true);
			playerInfo = (PlayerInfo) field.get(session);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		final DeviceInfo deviceInfo = playerInfo.deviceInfo;
		((MediaSession.ControllerCb) callback).onDeviceInfoChanged(seq, deviceInfo);
	}
}
