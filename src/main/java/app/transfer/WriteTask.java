/*
 * Task that, when run, sends one ping through its connection's writer with start, true and end as
 * arguments. An IOException fails the connection instead of escaping, and runOnce returns -1
 * afterward.
 */
package app.transfer;

import app.tasks.Task;

import java.io.IOException;

public final class WriteTask extends Task {
    public final StreamConnection owner;
    public final int end;
    public final int start;

    @Override
    public final long runOnce() {
        int i = this.start;
        int i2 = this.end;
        StreamConnection streamConnection = this.owner;
        streamConnection.getClass();
        try {
            streamConnection.writer.ping(i, true, i2);
        } catch (IOException e) {
            streamConnection.failConnection(e);
        }
        return -1L;
    }

    public WriteTask(String str, StreamConnection streamConnection, int i, int i2) {
        super(str, true);
        this.owner = streamConnection;
        // The constructor's i becomes start, the ping's first argument, and i2 becomes end, its
        // third.
        this.start = i;
        this.end = i2;
    }
}
