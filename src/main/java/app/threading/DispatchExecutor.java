/*
 * Executor that forwards each task to MainThreadPoster's handlerHolder.ioExecutor in mode 0 and
 * runs the task on the calling thread in every other mode.
 */
package app.threading;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final int mode;

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                MainThreadPoster.getInstance().handlerHolder.ioExecutor.execute(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }

    public DispatchExecutor(int i) {
        this.mode = i;
    }
}
