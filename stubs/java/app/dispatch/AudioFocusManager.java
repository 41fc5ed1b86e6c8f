package app.dispatch;

import android.media.AudioManager;
import android.os.Handler;

import androidx.media3.common.AudioAttributes;

/**
 * Stand-in for Media3 ExoPlayer's package-private audio focus manager, under the name the dispatch copy
 * uses. Focus states: 0 no focus, 1 focus held, 2 lost for a while, 3 lost for a while and ducking (the
 * volume drops to a fifth). Player commands go to the {@link PlayerHost}: -1 do not play, 0 wait for focus,
 * 1 play when ready; a player paused by command 0 resumes on command 1.
 */
public final class AudioFocusManager {

	public final AudioManager audioManager;
	public final PlayerHost player;
	public final Host listener;
	public AudioAttributes audioAttributes;
	public int audioFocusState;
	private boolean waitingForFocus;

	public AudioFocusManager(final AudioManager audioManager, final Handler handler, final PlayerHost player) {
		this.audioManager = audioManager;
		this.player = player;
		this.listener = new Host(this, handler);
	}

	public void setAudioFocusState(final int state) {
		audioFocusState = state;
		player.player.setVolume(state == 3 ? 0.2f : 1.0f);
	}

	public void executePlayerCommand(final int command) {
		if (command == 1) {
			if (waitingForFocus) {
				waitingForFocus = false;
				player.updatePlayWhenReady(command, true, 2);
			}
		} else if (player.player.getPlayWhenReady()) {
			waitingForFocus = command == 0;
			player.updatePlayWhenReady(command, false, 2);
		}
	}

	public void abandonAudioFocus() {
		audioManager.abandonAudioFocus(listener);
		setAudioFocusState(0);
	}

	/** The AudioManager listener: each focus change runs on the player's handler. */
	public static final class Host implements AudioManager.OnAudioFocusChangeListener {

		public final AudioFocusManager host;
		private final Handler handler;

		public Host(final AudioFocusManager host, final Handler handler) {
			this.host = host;
			this.handler = handler;
		}

		@Override
		public void onAudioFocusChange(final int focusChange) {
			handler.post(new AudioFocusChangeRunnable(this, focusChange));
		}
	}
}
