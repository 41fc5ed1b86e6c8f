package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;

/**
 * Stand-in for a media3-session controller task under the name the tree's copies use (1.4.1 has no
 * class of this name; it is one of MediaSessionImpl's lambdas): kind 3, the one the copies use, tells a
 * controller the commands the new player makes available (payload).
 */
public final class SessionTask implements MediaSessionImpl.RemoteControllerTask {

	private final Object payload;
	private final int kind;

	public SessionTask(final Object payload, final int kind) {
		this.payload = payload;
		this.kind = kind;
	}

	@Override
	public void run(final MediaSession.ControllerCb callback, final int seq) throws RemoteException {
		callback.onAvailableCommandsChangedFromPlayer(seq, (Player.Commands) payload);
	}
}
