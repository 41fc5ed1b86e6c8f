package androidx.media3.session;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for media3-session's connected controllers manager (ConnectedControllersManager, package-private)
 * under the shrunk name the session stub (i4_2) holds: the connected controllers by key; e(key) finds the
 * controller of a key, k(controller) removes that controller.
 */
public final class f<T> {

	private final Map<T, s2_2.d_2> controllers = new HashMap<>();

	public s2_2.d_2 e(final T key) {
		return controllers.get(key);
	}

	public void k(final s2_2.d_2 controller) {
		controllers.values().remove(controller);
	}
}
