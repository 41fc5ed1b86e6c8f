/*
 * Stops playback when audio output changes. The receiver maps an incoming broadcast action to an
 * Action and runs the callback when a wired headset is unplugged or on any Bluetooth adapter or
 * connection state change. toIntentFilters gives one IntentFilter per real action for registering
 * the receiver.
 */
package com.ixdevia.abookpro.player.receivers

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

internal class HeadphoneStateReceiver(private val callback: () -> Unit) : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val action = Action.fromIntentAction(intent.action)
        val shouldStop = when (action) {
            // The headset plug broadcast reports state 0 for unplugged; a missing extra yields -1,
            // so the callback does not run.
            Action.STOP_WITH_HEADSET_PLUG -> intent.getIntExtra("state", -1) == 0
            // Bluetooth events trigger without checking the new state, so turning Bluetooth on or
            // connecting a device also stops playback.
            Action.STOP_WITH_BLUETOOTH_ACTION,
            Action.STOP_WITH_BLUETOOTH_CONNECTION,
            -> true
            else -> false
        }
        if (shouldStop) callback()
    }

    enum class Action(val intentAction: String) {
        STOP_WITH_HEADSET_PLUG(android.content.Intent.ACTION_HEADSET_PLUG),
        STOP_WITH_BLUETOOTH_ACTION(BluetoothAdapter.ACTION_STATE_CHANGED),
        STOP_WITH_BLUETOOTH_CONNECTION(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED),
        UNKNOWN("unknown");

        companion object {
            @JvmStatic
            fun fromIntentAction(action: String?): Action {
                return values().find { it.intentAction == action }
                    ?: UNKNOWN
            }

            @JvmStatic
            fun toIntentFilters(): List<IntentFilter> {
                return values()
                    .filterNot { it == UNKNOWN }
                    .map {
                        IntentFilter(it.intentAction)
                    }
            }
        }
    }
}
