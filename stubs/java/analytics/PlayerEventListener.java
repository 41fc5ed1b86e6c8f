package analytics;

/**
 * Stand-in for the DRM part of Media3's analytics listener, under the name the dispatch copies use.
 */
public interface PlayerEventListener {

	void onDrmSessionAcquired();

	void onDrmKeysLoaded();
}
