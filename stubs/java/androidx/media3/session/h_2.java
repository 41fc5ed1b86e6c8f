package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.o_2;

/**
 * Stand-in for media3-session's ConnectionState (package-private) as the shrinker left it under this
 * name (1.4.1 has no class of this name): what a session hands a controller that connects. O ... W are
 * the keys of its fields in a Bundle (ConnectionState's own keys: library version, session
 * binder, session activity, session commands, player commands from the session, player commands from
 * the player, token extras, player info, session interface version).
 */
public final class h_2 implements Bundleable {

	public static final String O = "0";
	public static final String P = "1";
	public static final String Q = "2";
	public static final String R = "3";
	public static final String S = "4";
	public static final String T = "5";
	public static final String U = "6";
	public static final String V = "7";
	public static final String W = "8";

	public final int libraryVersion;
	public final int sessionInterfaceVersion;
	public final l_2 sessionBinder;
	public final PendingIntent sessionActivity;
	public final s4 sessionCommands;
	public final o_2.a_2 playerCommandsFromSession;
	public final o_2.a_2 playerCommandsFromPlayer;
	public final Bundle tokenExtras;
	public final k4 playerInfo;

	public h_2(final int libraryVersion, final int sessionInterfaceVersion, final l_2 sessionBinder,
			final PendingIntent sessionActivity, final s4 sessionCommands, final o_2.a_2 playerCommandsFromSession,
			final o_2.a_2 playerCommandsFromPlayer, final Bundle tokenExtras, final k4 playerInfo) {
		this.libraryVersion = libraryVersion;
		this.sessionInterfaceVersion = sessionInterfaceVersion;
		this.sessionBinder = sessionBinder;
		this.sessionActivity = sessionActivity;
		this.sessionCommands = sessionCommands;
		this.playerCommandsFromSession = playerCommandsFromSession;
		this.playerCommandsFromPlayer = playerCommandsFromPlayer;
		this.tokenExtras = tokenExtras;
		this.playerInfo = playerInfo;
	}
}
