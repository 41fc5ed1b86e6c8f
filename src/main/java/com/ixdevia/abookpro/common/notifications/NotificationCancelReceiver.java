/*
 * Dismisses one fixed notification whenever any intent arrives; the intent's action and extras are
 * ignored.
 */
package com.ixdevia.abookpro.common.notifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NotificationCancelReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Object systemService;
        NotificationManager notificationManager = null;
        // A null context, or a system service that is not a NotificationManager, leaves the
        // manager null, and the receiver then returns without doing anything.
        if (context != null) {
            systemService = context.getSystemService("notification");
        } else {
            systemService = null;
        }
        if (systemService instanceof NotificationManager) {
            notificationManager = (NotificationManager) systemService;
        }
        if (notificationManager != null) {
            // Cancels only the untagged notification with id 228, the id MediaService posts the
            // "limit ended" notification with.
            notificationManager.cancel(228);
        }
    }
}
