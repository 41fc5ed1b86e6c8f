/*
 * Applies one audio-focus change code to an AudioFocusManager when run, turning each handled
 * AudioManager focus constant into a player command and a stored focus state. The manager is read
 * from target.host at run time, not at construction.
 */
package app.dispatch;

import android.media.AudioManager;

public final class AudioFocusChangeRunnable implements Runnable {

    public final AudioFocusManager.Host target;
    public final int focusChange;

    public AudioFocusChangeRunnable(
        final AudioFocusManager.Host target,
        final int focusChange
    ) {
        this.target = target;
        this.focusChange = focusChange;
    }

    @Override
    public final void run() {
        final AudioFocusManager instance = target.host;
        int mode;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN: {
                instance.setAudioFocusState(1);
                instance.executePlayerCommand(1);
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS: {
                // Permanent loss sends command -1 (do not play) and abandons focus.
                instance.executePlayerCommand(-1);
                instance.abandonAudioFocus();
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                androidx.media3.common.AudioAttributes audioAttributes = instance.audioAttributes;
                // Ducks unless the audio attributes' content type is 1, which pauses instead
                if (audioAttributes == null || audioAttributes.contentType != 1) {
                    // In the duck case no player command is sent, and only the focus state
                    // changes, to 3.
                    mode = 3;
                } else {
                    instance.executePlayerCommand(0);
                    mode = 2;
                }
                instance.setAudioFocusState(mode);
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                // Sends command 0 and stores state 2 but keeps focus, unlike AUDIOFOCUS_LOSS,
                // which abandons it.
                instance.executePlayerCommand(0);
                mode = 2;
                instance.setAudioFocusState(mode);
                break;
            }
            default: {
                // Unknown codes are only logged, and neither the focus state nor the player
                // command changes.
                android.util.Log.w("AudioFocusManager", "Unknown focus change type: " + focusChange);
            }
        }
    }
}
