package androidx.media3.session;

import androidx.media3.common.Bundleable;

/**
 * Stand-in for media3-session's SessionCommands as the shrinker left it under this name (1.4.1 has no
 * class of this name): the commands a session lets a controller send (held as media3's own
 * SessionCommands, commands); b is the empty set, v builds one back from its Bundle through
 * SessionCommands' public reader.
 */
public final class s4 implements Bundleable {

	public static final s4 b = new s4(SessionCommands.EMPTY);

	public static final Bundleable.Creator<s4> v = bundle -> new s4(SessionCommands.fromBundle(bundle));

	public final SessionCommands commands;

	public s4(final SessionCommands commands) {
		this.commands = commands;
	}
}
