/*
 * Submits an API method call to a client's manager and returns the same call object. aquire sets
 * the call's thread flag if it is already set or if the library's per-thread transform flag is
 * set, then wraps the call in an ExecuteCallTask and a QueuedTask. The QueuedTask carries the
 * manager's current call counter value and the client, and is sent to the manager's handler.
 * transformRunning reads that per-thread flag by reflection.
 */
package app.api.client;

import android.os.Handler;

import app.api.tasks.ApiMethodCall;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.lang.reflect.Field;

public final class ApiExecutor extends ApiCall {
    public final com.google.android.gms.common.api.b_2 api;

    public ApiExecutor(final com.google.android.gms.common.api.b_2 api) {
        this.api = api;
    }

    public final com.google.android.gms.common.api.internal.a_2 aquire(ApiMethodCall call) {
        com.google.android.gms.common.api.b_2 client = this.api;
        // Throws NullPointerException here if api is null, before the call is changed or anything
        // is queued.
        client.getClass();
        // The flag can only turn on here: once true it stays true, otherwise it takes the current
        // thread's value read as a Boolean.
        call.threadFlag = call.threadFlag || ((Boolean) transformRunning().get()).booleanValue();
        ApiManager manager = client.j;
        manager.getClass();
        ExecuteCallTask task = new ExecuteCallTask(call);
        Handler handler = manager.handler;
        // Message 4 hands the queued call to the manager's handler thread
        handler.sendMessage(handler.obtainMessage(4, new QueuedTask(task, manager.callCounter.get(), client)));
        return call;
    }

    /**
     * BasePendingResult keeps its per-thread "a result transform is running" flag package-private
     * (zaa); the library has no public equivalent.
     */
    private static ThreadLocal<?> transformRunning() {
        try {
            Field field = BasePendingResult.class.getDeclaredField("zaa");
            field.setAccessible(true);
            // The field is static, so get takes null as its instance argument.
            return (ThreadLocal<?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes an unchecked exception, so aquire fails
            // before anything is queued.
            throw new IllegalStateException(e);
        }
    }
}
