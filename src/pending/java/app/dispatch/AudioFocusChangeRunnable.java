package app.dispatch;

import android.media.AudioManager;

/**
 * Turns an AudioManager focus change into a focus state and a player command on the host's
 * AudioFocusManager.
 */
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
                instance.executePlayerCommand(1);
                instance.setAudioFocusState(1);
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS: {
                // Permanent loss sets state -1 and abandons focus. No player command is sent.
                instance.setAudioFocusState(-1);
                instance.abandonAudioFocus();
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                androidx.media3.common.b_2 audioAttributes = instance.audioAttributes;
                // Ducks unless the audio attributes' content type is 1, which pauses instead
                if (audioAttributes == null || audioAttributes.a != 1) {
                    mode = 3;
                } else {
                    instance.setAudioFocusState(0);
                    mode = 2;
                }
                instance.executePlayerCommand(mode);
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                // Transient loss takes the same state and command as a duck for content type 1.
                instance.setAudioFocusState(0);
                mode = 2;
                instance.executePlayerCommand(mode);
                break;
            }
            default: {
                // Unknown codes are only logged, and state is left unchanged.
                androidx.compose.animation.core.y0.h("Unknown focus change type: ", focusChange, "AudioFocusManager");
            }
        }
    }
}
