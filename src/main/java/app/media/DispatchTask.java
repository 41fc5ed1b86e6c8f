/*
 * Runs one of five deferred actions chosen by kind, each working on the two captured objects.
 * Kinds 0 and 1 forward audio-enabled counters and video-size changes to a renderer event
 * dispatcher's listener. Kind 2 builds a legacy MediaControllerCompat from a session token and
 * registers the controller's callback with it. Kind 3 attaches a player to a media session and
 * announces it to legacy and current controllers. Any other kind flushes a connected controller's
 * queued commands. Non-public library members are reached through Members.get and set and through
 * the reflective helpers at the end of the class.
 */
package app.media;

import static app.util.Members.get;
import static app.util.Members.set;

import android.content.Context;
import android.media.session.MediaController;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.session.MediaSession;
import androidx.media3.session.RemoteTask;
import androidx.media3.session.SessionTask;
import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run; any value other than 0 to 3 takes the controller-flush branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Flushes only when the controller has a record, is not already flushing, and has queued
     * commands. Setting the flushing flag under the manager's lock before the call keeps a second
     * task from starting a parallel flush.
     */
    private final void markCallbackReady() {
        Object mediaSessionStub = this.first;
        MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.second;
        Object manager = get(mediaSessionStub, "connectedControllersManager");
        synchronized (get(manager, "lock")) {
            Object record = ((Map) get(manager, "controllerRecords")).getOrDefault(controllerInfo, null);
            if (record != null && !(Boolean) get(record, "commandQueueIsFlushing") && !((Deque) get(record, "commandQueue")).isEmpty()) {
                set(record, "commandQueueIsFlushing", true);
                call(manager, "flushCommandQueue", record);
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) first;
                DecoderCounters decoderStats = (DecoderCounters) second;
                // Throws NullPointerException on a null dispatcher before the listener is read.
                eventDispatcher.getClass();
                ((AudioRendererEventListener) get(eventDispatcher, "listener")).onAudioEnabled(decoderStats);
                return;
            case 1:
                VideoRendererEventListener.EventDispatcher videoDispatcher = (VideoRendererEventListener.EventDispatcher) first;
                VideoSize videoSize = (VideoSize) second;
                videoDispatcher.getClass();
                ((VideoRendererEventListener) get(videoDispatcher, "listener")).onVideoSizeChanged(videoSize);
                return;
            case 2:
                Object mediaControllerImplLegacy = first;
                MediaSessionCompat.Token token = (MediaSessionCompat.Token) second;
                // The new compat controller is stored on the legacy implementation, and the
                // callback registration below then targets it.
                MediaControllerCompat mediaControllerCompat = new MediaControllerCompat((Context) get(mediaControllerImplLegacy, "context"), token);
                set(mediaControllerImplLegacy, "controllerCompat", mediaControllerCompat);
                MediaControllerCompat.Callback callback = (MediaControllerCompat.Callback) get(mediaControllerImplLegacy, "controllerCompatCallback");
                Handler handler = (Handler) get(get(mediaControllerImplLegacy, "instance"), "applicationHandler");
                // A missing callback throws IllegalArgumentException, after the controller has
                // already been stored.
                if (callback == null) {
                    throw new IllegalArgumentException("callback must not be null");
                }
                // add makes registration idempotent: a callback already present is only logged, not
                // registered twice.
                if (!((Set) get(mediaControllerCompat, "mRegisteredCallbacks")).add(callback)) {
                    Log.w("MediaControllerCompat", "the callback has already been registered");
                    return;
                }
                // Without an application handler, a Handler is made on the current thread's
                // Looper, which throws on a thread that has no Looper.
                if (handler == null) {
                    handler = new Handler();
                }
                call(callback, "setHandler", handler);
                Object mediaControllerImplApi21 = get(mediaControllerCompat, "mImpl");
                ((MediaController) get(mediaControllerImplApi21, "mControllerFwk")).registerCallback((MediaController.Callback) get(callback, "mCallbackFwk"), handler);
                // Under the implementation's lock, the callback either gets an extra-binder
                // listener right away or, when the token has no extra binder yet, is queued in
                // mPendingCallbacks with no controller callback set.
                synchronized (get(mediaControllerImplApi21, "mLock")) {
                    if (call(get(mediaControllerImplApi21, "mSessionToken"), "getExtraBinder") != null) {
                        Object extraCallback = create("androidx.media3.session.legacy.MediaControllerCompat$MediaControllerImplApi21$ExtraCallback", callback);
                        ((Map) get(mediaControllerImplApi21, "mCallbackMap")).put(callback, extraCallback);
                        set(callback, "mIControllerCallback", extraCallback);
                        try {
                            // A RemoteException here is logged, and the callback stays in
                            // mCallbackMap.
                            callRemote(call(get(mediaControllerImplApi21, "mSessionToken"), "getExtraBinder"), "registerCallbackListener", extraCallback);
                            // 13: session ready
                            call(callback, "postToHandler", 13, null, null);
                        } catch (RemoteException e) {
                            Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                        }
                    } else {
                        set(callback, "mIControllerCallback", null);
                        ((List) get(mediaControllerImplApi21, "mPendingCallbacks")).add(callback);
                    }
                }
                return;
            case 3:
                Object mediaSessionImpl = first;
                Player playerWrapper = (Player) second;
                // Installs the player, attaches a new player listener to it, and records that
                // listener on the session implementation.
                Object legacyStub = get(mediaSessionImpl, "sessionLegacyStub");
                set(mediaSessionImpl, "playerWrapper", playerWrapper);
                Player.Listener playerListener = (Player.Listener) create("androidx.media3.session.MediaSessionImpl$PlayerListener", mediaSessionImpl, playerWrapper);
                playerWrapper.addListener(playerListener);
                set(mediaSessionImpl, "playerListener", playerListener);
                try {
                    // Legacy broadcast controllers are told about the player change. A
                    // RemoteException is logged and setup continues.
                    callRemote(get(legacyStub, "controllerLegacyCbForBroadcast"), "onPlayerChanged", 0, null, playerWrapper);
                } catch (RemoteException e) {
                    androidx.media3.common.util.Log.w("MSImplBase", "Exception in using media1 API", e);
                }
                MediaSessionCompat mediaSessionCompat = (MediaSessionCompat) get(legacyStub, "sessionCompat");
                ((android.media.session.MediaSession) get(get(mediaSessionCompat, "mImpl"), "mSessionFwk")).setActive(true);
                for (MediaSessionCompat.OnActiveChangeListener activeChangeListener : (List<MediaSessionCompat.OnActiveChangeListener>) get(mediaSessionCompat, "mActiveListeners")) {
                    activeChangeListener.onActiveChanged();
                }
                set(mediaSessionImpl, "playerInfo", call(playerWrapper, "createPlayerInfoForBundling"));
                Player.Commands commands = playerWrapper.getAvailableCommands();
                call(get(mediaSessionImpl, "onPlayerInfoChangedHandler"), "sendPlayerInfoChangedMessage", false, false);
                call(mediaSessionImpl, "dispatchRemoteControllerTaskWithoutReturn", new SessionTask(commands, 3));
                // A last remote task goes to the legacy broadcast callback. A RemoteException is
                // logged, and the task ends either way.
                RemoteTask remoteTask = new RemoteTask(mediaSessionImpl, 4);
                try {
                    remoteTask.run(get(legacyStub, "controllerLegacyCbForBroadcast"), 0);
                    return;
                } catch (RemoteException e2) {
                    androidx.media3.common.util.Log.w("MSImplBase", "Exception in using media1 API", e2);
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

    // Media3 (its session, legacy session and controller classes, its event dispatchers' listeners)
    // keeps the state used above private or package-private (no public equivalent); it is read, set
    // and called as it is.
    private static boolean accepts(final Class<?>[] types, final Object[] args) {
        // Matches arguments to parameter types. The counts must agree, and null is accepted only
        // for reference types. A non-null argument passes a primitive parameter without a type
        // check, which leaves boxing mismatches to invoke.
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null ? types[i].isPrimitive()
                    : !(types[i].isPrimitive() || types[i].isInstance(args[i]))) {
                return false;
            }
        }
        return true;
    }

    private static Object callRemote(final Object owner, final String name, final Object... args) throws RemoteException {
        try {
            // Walks from the owner's class up through its superclasses and calls the first
            // declared method whose name matches and whose parameters accept the arguments. The
            // first match found wins when several overloads fit.
            for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                        method.setAccessible(true);
                        return method.invoke(owner, args);
                    }
                }
            }
            throw new NoSuchMethodException(name);
        } catch (InvocationTargetException e) {
            // A RemoteException thrown by the target is rethrown unchanged so callers can catch
            // it. Other target failures, and lookup failures, become IllegalStateException.
            if (e.getCause() instanceof RemoteException) {
                throw (RemoteException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Used for targets where a RemoteException is not expected; one that does occur is wrapped in
     * IllegalStateException.
     */
    private static Object call(final Object owner, final String name, final Object... args) {
        try {
            return callRemote(owner, name, args);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object create(final String className, final Object... args) {
        try {
            // Loads the class by name and builds it with the first declared constructor whose
            // parameters accept the arguments. Lookup failures become IllegalStateException.
            for (Constructor<?> constructor : Class.forName(className).getDeclaredConstructors()) {
                if (accepts(constructor.getParameterTypes(), args)) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                }
            }
            throw new NoSuchMethodException(className);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
