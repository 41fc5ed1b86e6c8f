/*
 * Task that, when run, sends one ping through its connection's writer with the arguments 2, false
 * and 0. An IOException fails the connection instead of propagating, and runOnce returns -1
 * afterward.
 */
package app.transfer;

import app.tasks.Task;

import java.io.IOException;

public final class CloseTask extends Task {
    public final StreamConnection owner;

    @Override
    public final long runOnce() {
        StreamConnection streamConnection = this.owner;
        streamConnection.getClass();
        try {
            streamConnection.writer.ping(2, false, 0);
        } catch (IOException e) {
            streamConnection.failConnection(e);
        }
        return -1L;
    }

    public CloseTask(String str, StreamConnection streamConnection) {
        super(str, true);
        this.owner = streamConnection;
    }
}
