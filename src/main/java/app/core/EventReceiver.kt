package app.core

import android.content.BroadcastReceiver

/**
 * A broadcast receiver that platform.SystemHelper registers for system events.
 */
abstract class EventReceiver : BroadcastReceiver()
