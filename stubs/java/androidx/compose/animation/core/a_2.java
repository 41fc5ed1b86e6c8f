package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import java.lang.reflect.Method;

/**
 * Stand-in for compose-animation-core's animateDpAsState as the shrinker left it under this name: a
 * animates towards a Dp value with the given spec on the composer, with the default label and no
 * finish listener. The composable takes its composer as compiled, so it is called by its compiled name.
 */
public final class a_2 {

	private a_2() {
	}

	@SuppressWarnings("rawtypes")
	public static State a(final float target, final AnimationSpec spec, final Composer composer, final int changed) {
		try {
			final Method animate = AnimateAsStateKt.class.getMethod("animateDpAsState-AjpBEmI", float.class,
					AnimationSpec.class, String.class, kotlin.jvm.functions.Function1.class, Composer.class, int.class,
					int.class);
			// Bits 2 and 3 of the last argument leave the label and the finish listener at their defaults.
			return (State) animate.invoke(null, target, spec, null, null, composer, changed, 12);
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
