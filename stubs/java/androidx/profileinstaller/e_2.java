package androidx.profileinstaller;

import android.content.Context;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

/**
 * Stand-in for ProfileInstaller under the name the shrinker left it: b is its package-private
 * writeProfile(context, executor, diagnostics, force) and a its private empty diagnostics
 * (profileinstaller has no public equivalent of either); both are reached as they are.
 */
public final class e_2 {

	public static final ProfileInstaller.DiagnosticsCallback a = emptyDiagnostics();

	private e_2() {
	}

	public static void b(final Context context, final Executor executor,
			final ProfileInstaller.DiagnosticsCallback diagnostics, final boolean forceWriteProfile) {
		try {
			final Method writeProfile = ProfileInstaller.class.getDeclaredMethod("writeProfile", Context.class,
					Executor.class, ProfileInstaller.DiagnosticsCallback.class, boolean.class);
			writeProfile.setAccessible(true);
			writeProfile.invoke(null, context, executor, diagnostics, forceWriteProfile);
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static ProfileInstaller.DiagnosticsCallback emptyDiagnostics() {
		try {
			final Field field = ProfileInstaller.class.getDeclaredField("EMPTY_DIAGNOSTICS");
			field.setAccessible(true);
			return (ProfileInstaller.DiagnosticsCallback) field.get(null);
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
