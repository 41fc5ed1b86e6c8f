package androidx.media3.session;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;

import androidx.media3.common.Bundleable;

/**
 * Stand-in for media3-session's session token of a media3 session (SessionTokenImplBase,
 * package-private) as the shrinker left it under this name (1.4.1 has no class of this name): the
 * keys of its fields in a Bundle (O ... W, as it writes them) and the token's fields.
 */
public final class w4_2 implements Bundleable {

	public static final String O = "0";
	public static final String P = "1";
	public static final String Q = "2";
	public static final String R = "3";
	public static final String S = "4";
	public static final String T = "5";
	public static final String U = "6";
	public static final String V = "7";
	public static final String W = "8";

	public final int uid;
	public final int type;
	public final int libraryVersion;
	public final int interfaceVersion;
	public final String packageName;
	public final String serviceName;
	public final ComponentName componentName;
	public final IBinder iSession;
	public final Bundle extras;

	public w4_2(final int uid, final int type, final int libraryVersion, final int interfaceVersion,
			final String packageName, final String serviceName, final ComponentName componentName,
			final IBinder iSession, final Bundle extras) {
		this.uid = uid;
		this.type = type;
		this.libraryVersion = libraryVersion;
		this.interfaceVersion = interfaceVersion;
		this.packageName = packageName;
		this.serviceName = serviceName;
		this.componentName = componentName;
		this.iSession = iSession;
		this.extras = extras;
	}
}
