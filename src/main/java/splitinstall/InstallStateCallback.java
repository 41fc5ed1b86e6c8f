/*
 * Callback contract with start and done hooks and a getter returning a Task.
 */
package splitinstall;

import tasks.Task;

public interface InstallStateCallback {
    public void onStart();
    public Task getState();
    public void onDone();
}
