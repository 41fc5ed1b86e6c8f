package androidx.compose.foundation.interaction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Stand-in for compose-foundation's collectIsPressedAsState as the shrinker left it under this name:
 * a is the state of whether the source is pressed, on the composer.
 */
public final class d_2 {

	private d_2() {
	}

	public static State<Boolean> a(final InteractionSource source, final Composer composer, final int changed) {
		return PressInteractionKt.collectIsPressedAsState(source, composer, changed);
	}
}
