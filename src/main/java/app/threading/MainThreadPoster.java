/*
 * Singleton that posts runnables to the main thread and, through handlerHolder, provides the
 * executor that DispatchExecutor mode 0 forwards to. The main-looper handler is built lazily on
 * the first post, and the instance on the first getInstance, each with double-checked locking. Its
 * Task members are not supported.
 */
package app.threading;

import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskImpl;

import java.util.concurrent.Executor;

import android.os.Looper;

public final class MainThreadPoster extends Task {
    /**
     * Mode 0 forwards to handlerHolder's ioExecutor rather than running tasks inline.
     */
    public static final DispatchExecutor DIRECT_EXECUTOR = new DispatchExecutor(0);
    /**
     * Volatile, so a thread that sees a non-null instance in the unlocked check also sees it fully
     * constructed.
     */
    public static volatile MainThreadPoster instance;
    public final MainHandlerProvider handlerHolder = new MainHandlerProvider();

    public final void postToMainThread(Runnable runnable) {
        MainHandlerProvider mainHandlerProvider = this.handlerHolder;
        // The unlocked check skips locking after the first post. The second check under the lock
        // stops two simultaneous first posts from each creating a handler.
        if (mainHandlerProvider.mainHandler == null) {
            synchronized (mainHandlerProvider.lock) {
                if (mainHandlerProvider.mainHandler == null) {
                    // The handler is bound to the main looper, so every posted runnable runs on
                    // the main thread.
                    mainHandlerProvider.mainHandler = MainHandlerProvider.createAsync(Looper.getMainLooper());
                }
            }
        }
        mainHandlerProvider.mainHandler.post(runnable);
    }

    public static MainThreadPoster getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadPoster.class) {
            if (instance == null) {
                instance = new MainThreadPoster();
            }
        }
        return instance;
    }

    // Task members this subclass does not serve (see Task).
    @Override
    public final TaskImpl addOnFailureListener(Executor executor, OnFailureListener onFailureListener) { throw new UnsupportedOperationException(); }

    @Override
    public final TaskImpl addOnSuccessListener(OnSuccessListener onSuccessListener) { throw new UnsupportedOperationException(); }

    @Override
    public final TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener) { throw new UnsupportedOperationException(); }

    @Override
    public final Exception getException() { throw new UnsupportedOperationException(); }

    @Override
    public final Object getResult() { throw new UnsupportedOperationException(); }

    @Override
    public final boolean isComplete() { throw new UnsupportedOperationException(); }

    @Override
    public final boolean isSuccessful() { throw new UnsupportedOperationException(); }
}
