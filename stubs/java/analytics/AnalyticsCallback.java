package analytics;

/**
 * Stand-in for a media3 analytics listener as the shrinker left it under this name
 * (androidx.activity.v_2 and androidx.compose.animation.l_2 send it an event;
 * the copies also name it PlaybackListener): told that an event happened, and the information an
 * event carries.
 */
public interface AnalyticsCallback {

	void onEvent();

	/** Told that a value it follows changed (androidx.compose.animation.s_2 sends it). */
	void onChange();

	void onPlaybackEvent();

	/** What an analytics event carries. */
	final class EventInfo {
	}
}
