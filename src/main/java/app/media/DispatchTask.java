package app.media;

import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.compose.ui.graphics.colorspace.RemoteTask;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.session.ConnectedControllersManager;
import androidx.media3.session.MediaControllerImplLegacy;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionLegacyStub;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.PlayerWrapper;
import androidx.media3.session.SessionTask;

import app.dispatch.DecoderStats;
import tasks2.LogUtil;
import video.VideoEvents;

/**
 * kind picks the action and fixes the expected types of first and second. Any kind above 3 flushes
 * a controller's queued commands.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * A flush starts only if the controller is still registered, has queued commands, and is not
     * already flushing. The flag is set under the lock, so two tasks can't both start one.
     */
    private final void markCallbackReady() {
        MediaSessionStub mediaSessionStub = (MediaSessionStub) this.first;
        MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.second;
        ConnectedControllersManager manager = mediaSessionStub.connectedControllersManager;
        synchronized (manager.lock) {
            ConnectedControllersManager.ConnectedControllerRecord record = (ConnectedControllersManager.ConnectedControllerRecord) manager.controllerRecords.getOrDefault(controllerInfo, null);
            if (record != null && !record.commandQueueIsFlushing && !record.commandQueue.isEmpty()) {
                record.commandQueueIsFlushing = true;
                manager.flushCommandQueue(record);
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) first;
                DecoderStats decoderStats = (DecoderStats) second;
                eventDispatcher.getClass();
                eventDispatcher.listener.onAudioEnabled(decoderStats);
                return;
            case 1:
                VideoEvents.Dispatcher videoDispatcher = (VideoEvents.Dispatcher) first;
                VideoSize videoSize = (VideoSize) second;
                videoDispatcher.getClass();
                videoDispatcher.listener.onVideoSizeChanged(videoSize);
                return;
            case 2:
                MediaControllerImplLegacy mediaControllerImplLegacy = (MediaControllerImplLegacy) first;
                MediaSessionCompat.Token token = (MediaSessionCompat.Token) second;
                // The new compat controller is stored before the callback is registered, even if
                // registration stops early below.
                MediaControllerCompat mediaControllerCompat = new MediaControllerCompat(mediaControllerImplLegacy.context, token);
                mediaControllerImplLegacy.controllerCompat = mediaControllerCompat;
                MediaControllerCompat.Callback callback = mediaControllerImplLegacy.controllerCompatCallback;
                Handler handler = mediaControllerImplLegacy.instance.applicationHandler;
                if (callback == null) {
                    throw new IllegalArgumentException("callback must not be null");
                }
                // putIfAbsent makes registration idempotent: a callback already present is only
                // logged, not registered twice.
                if (mediaControllerCompat.mRegisteredCallbacks.putIfAbsent(callback, Boolean.TRUE) != null) {
                    Log.w("MediaControllerCompat", "the callback has already been registered");
                    return;
                }
                // Without an application handler, new Handler() binds to the current thread's
                // looper.
                if (handler == null) {
                    handler = new Handler();
                }
                callback.setHandler(handler);
                MediaControllerCompat.MediaControllerImplApi21 mediaControllerImplApi21 = mediaControllerCompat.mImpl;
                mediaControllerImplApi21.mControllerFwk.registerCallback(callback.mCallbackFwk, handler);
                synchronized (mediaControllerImplApi21.mLock) {
                    // If the session has no extra binder yet, the callback waits in
                    // mPendingCallbacks with no extra callback attached.
                    if (mediaControllerImplApi21.mSessionToken.getExtraBinder() != null) {
                        MediaControllerCompat.MediaControllerImplApi21.ExtraCallback extraCallback = new MediaControllerCompat.MediaControllerImplApi21.ExtraCallback(callback);
                        mediaControllerImplApi21.mCallbackMap.put(callback, extraCallback);
                        callback.mIControllerCallback = extraCallback;
                        try {
                            mediaControllerImplApi21.mSessionToken.getExtraBinder().registerCallbackListener(extraCallback);
                            // 13: session ready
                            callback.postToHandler(13, null, null);
                        } catch (RemoteException e) {
                            // On RemoteException the callback stays in mCallbackMap, but no ready
                            // event is posted.
                            Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                        }
                    } else {
                        callback.mIControllerCallback = null;
                        mediaControllerImplApi21.mPendingCallbacks.add(callback);
                    }
                }
                return;
            case 3:
                MediaSessionImpl mediaSessionImpl = (MediaSessionImpl) first;
                PlayerWrapper playerWrapper = (PlayerWrapper) second;
                MediaSessionLegacyStub legacyStub = mediaSessionImpl.sessionLegacyStub;
                // The wrapper and its listener are set before legacy controllers are told about
                // the player change.
                mediaSessionImpl.playerWrapper = playerWrapper;
                MediaSessionImpl.PlayerListener playerListener = new MediaSessionImpl.PlayerListener(mediaSessionImpl, playerWrapper);
                playerWrapper.addListener(playerListener);
                mediaSessionImpl.playerListener = playerListener;
                try {
                    // A RemoteException here is only logged, and the rest of the switch continues.
                    legacyStub.controllerLegacyCbForBroadcast.onPlayerChanged(0, null, playerWrapper);
                } catch (RemoteException e) {
                    LogUtil.warn("MSImplBase", "Exception in using media1 API", e);
                }
                MediaSessionCompat mediaSessionCompat = legacyStub.sessionCompat;
                // Activates the session, then notifies every active-change listener.
                mediaSessionCompat.mImpl.mSessionFwk.setActive(true);
                for (MediaSessionCompat.OnActiveChangeListener activeChangeListener : mediaSessionCompat.mActiveListeners) {
                    activeChangeListener.onActiveChanged();
                }
                // playerInfo is rebuilt from the new wrapper before the change message and
                // commands task are dispatched.
                mediaSessionImpl.playerInfo = playerWrapper.createPlayerInfoForBundling();
                Player.Commands commands = playerWrapper.getAvailableCommands();
                mediaSessionImpl.onPlayerInfoChangedHandler.sendPlayerInfoChangedMessage(false, false);
                mediaSessionImpl.dispatchRemoteControllerTaskWithoutReturn(new SessionTask(commands, 3));
                RemoteTask remoteTask = new RemoteTask(mediaSessionImpl, 4);
                try {
                    // A failure here is only logged. By now the new player is fully installed.
                    remoteTask.run(legacyStub.controllerLegacyCbForBroadcast, 0);
                    return;
                } catch (RemoteException e2) {
                    LogUtil.warn("MSImplBase", "Exception in using media1 API", e2);
                    return;
                }
            default:
                markCallbackReady();
                return;
        }
    }

    public DispatchTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
