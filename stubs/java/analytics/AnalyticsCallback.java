package analytics;

/**
 * Stand-in for a media3 analytics listener as the shrinker left it under this name
 * (androidx.activity.v_2 and f send it events): told that an event happened, and the information an
 * event carries.
 */
public interface AnalyticsCallback {

	void onEvent();

	void onPlaybackEvent();

	/** What an analytics event carries. */
	final class EventInfo {
	}
}
