/*
 * Runs one of five deferred actions chosen by kind, each working on the two captured objects. The
 * actions are: forwarding an audio sink error to a renderer event listener, delivering a session
 * connection to its connector callback, sending a session result future's outcome to a
 * ResultReceiver, showing a date field's invalid-format error, and logging a notification open
 * from an Intent. Non-public library members are reached through Members.get and the reflective
 * call helper at the end of the class.
 */
package app.media;

import static app.util.Members.get;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.session.SessionConnection;
import androidx.media3.session.SessionConnector;
import androidx.media3.session.SessionResult;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.ixdevia.abookpro.R;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) first;
                Exception exc = (Exception) second;
                // Throws NullPointerException on a null dispatcher before the listener is read.
                eventDispatcher.getClass();
                ((AudioRendererEventListener) get(eventDispatcher, "listener")).onAudioSinkError(exc);
                return;
            case 1:
                SessionConnection sessionConnection = (SessionConnection) first;
                SessionConnector.Callback connectorCallback = (SessionConnector.Callback) second;
                // A connection that is already released is not reported, so the callback never
                // receives it.
                if (!sessionConnection.released) {
                    connectorCallback.onConnected(sessionConnection);
                }
                return;
            case 2:
                ListenableFuture listenableFuture = (ListenableFuture) first;
                ResultReceiver resultReceiver = (ResultReceiver) second;
                SessionResult sessionResult = null;
                try {
                    // get blocks until the future completes, so this branch waits on the running
                    // thread if the future is not done.
                    SessionResult futureResult = (SessionResult) listenableFuture.get();
                    // A null result fails here with NullPointerException, which is not caught
                    // below and escapes run.
                    com.google.common.base.Preconditions.checkNotNull(futureResult, "SessionResult must not be null");
                    sessionResult = futureResult;
                } catch (CancellationException unused) {
                    sessionResult = new SessionResult(1);
                } catch (ExecutionException | InterruptedException unused2) {
                    sessionResult = new SessionResult(-1);
                }
                resultReceiver.send(sessionResult.resultCode, sessionResult.extras);
                return;
            case 3:
                Object textWatcher = first;
                String str = (String) second;
                TextInputLayout textInputLayout = (TextInputLayout) get(textWatcher, "textInputLayout");
                Context context = textInputLayout.getContext();
                String string = context.getString(R.string.mtrl_picker_invalid_format);
                // Spaces become char 160, a no-break space, so the expected pattern and the
                // example do not wrap inside the error text.
                String format = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), str.replace(' ', (char) 160));
                String string2 = context.getString(R.string.mtrl_picker_invalid_format_example);
                // Today's date comes from UtcDates, called as a static method with a null owner.
                Date date = new Date(((Calendar) call(null, "com.google.android.material.datepicker.UtcDates", "getTodayCalendar")).getTimeInMillis());
                DateFormat dateFormat = (DateFormat) get(textWatcher, "dateFormat");
                // The error has three lines: the invalid-format message, the expected pattern, and
                // an example formatted with today's date.
                textInputLayout.setError(string + "\n" + format + "\n" + String.format(string2, dateFormat.format(date).replace(' ', (char) 160)));
                // After the error is set, the watcher's onInvalidDate method runs.
                call(textWatcher, "com.google.android.material.datepicker.DateFormatTextWatcher", "onInvalidDate");
                return;
            default:
                Object intentHandler = first;
                Intent intent = (Intent) second;
                // Throws NullPointerException on a null handler before the reflective call.
                intentHandler.getClass();
                call(intentHandler, "com.google.firebase.messaging.FcmLifecycleCallbacks", "logNotificationOpen", intent);
                return;
        }
    }

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    // Media3's EventDispatcher, Material's DateFormatTextWatcher and UtcDates, and Firebase Messaging's
    // FcmLifecycleCallbacks keep the members used above private or package-private (no public
    // equivalent); they are reached as they are.
    private static Object call(final Object owner, final String className, final String name, final Object... args) {
        // Searches the named class, not the owner's class, and picks the first declared method
        // with the given name and argument count, without checking types. A null owner works for
        // static methods.
        try {
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    return method.invoke(owner, args);
                }
            }
            throw new NoSuchMethodException(className + "." + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
