package androidx.media3.session;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for media3-session's connected controllers manager (ConnectedControllersManager, package-private)
 * under the shrunk name the session stub (i4_2) holds: the connected controllers by key; e(key) finds the
 * controller of a key, k(controller) removes that controller, i(command, controller) tells whether a
 * session command is available to a controller, h(command, controller) whether a player command is,
 * d() lists the connected controllers.
 */
public final class f<T> {

	private final Map<T, s2_2.d_2> controllers = new HashMap<>();
	private final Map<s2_2.d_2, SessionCommands> commands = new HashMap<>();
	private final Map<s2_2.d_2, androidx.media3.common.Player.Commands> playerCommands = new HashMap<>();

	public s2_2.d_2 e(final T key) {
		return controllers.get(key);
	}

	public void k(final s2_2.d_2 controller) {
		controllers.values().remove(controller);
	}

	public boolean i(final int commandCode, final s2_2.d_2 controller) {
		final SessionCommands available = commands.get(controller);
		return available != null && available.contains(commandCode);
	}

	public boolean h(final int command, final s2_2.d_2 controller) {
		final androidx.media3.common.Player.Commands available = playerCommands.get(controller);
		return available != null && available.contains(command);
	}

	public java.util.List<s2_2.d_2> d() {
		return new java.util.ArrayList<>(controllers.values());
	}
}
