/*
 * Called, with no arguments, once an update is ready.
 */
package com.ixdevia.abookpro.common.google.update;

public interface UpdateCallback {
    void onUpdateReady();
}
