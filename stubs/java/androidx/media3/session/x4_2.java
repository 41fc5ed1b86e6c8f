package androidx.media3.session;

import android.content.ComponentName;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import androidx.annotation.Nullable;
import androidx.media3.common.Bundleable;

/**
 * Stand-in for media3-session's package-private legacy session token (SessionTokenImplLegacy) under
 * the shrunk name the tree uses, on the support library's session token: the token of a session,
 * the uid and type, the component and package name and the extras. Its bundle keys (y, z, N, O, P,
 * Q) are the real class's own, read from it.
 */
public final class x4_2 implements Bundleable {

	public static final String y = key("FIELD_LEGACY_TOKEN");
	public static final String z = key("FIELD_UID");
	public static final String N = key("FIELD_TYPE");
	public static final String O = key("FIELD_COMPONENT_NAME");
	public static final String P = key("FIELD_PACKAGE_NAME");
	public static final String Q = key("FIELD_EXTRAS");

	@Nullable
	public final MediaSessionCompat.Token legacyToken;
	public final int uid;
	public final int type;
	@Nullable
	public final ComponentName componentName;
	@Nullable
	public final String packageName;
	public final Bundle extras;

	public x4_2(@Nullable final MediaSessionCompat.Token legacyToken, final int uid, final int type,
			@Nullable final ComponentName componentName, @Nullable final String packageName, final Bundle extras) {
		this.legacyToken = legacyToken;
		this.uid = uid;
		this.type = type;
		this.componentName = componentName;
		this.packageName = packageName;
		this.extras = extras;
	}

	/** The bundle key SessionTokenImplLegacy keeps in the private static field of that name. */
	private static String key(final String field) {
		try {
			final java.lang.reflect.Field f = Class.forName("androidx.media3.session.SessionTokenImplLegacy").getDeclaredField(field);
			f.setAccessible(true);
			return (String) f.get(null);
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
