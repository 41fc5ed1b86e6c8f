package z7;

/**
 * Stand-in for a listener under the name the shrinker left it: d tells it of the event it waits for
 * (com.google.android.gms.internal.ads.mi0's action androidx.compose.foundation.gestures.n_2 calls d).
 */
public interface a_2 {
	void d();
}
