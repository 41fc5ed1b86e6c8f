package androidx.compose.ui.text.platform;

import androidx.compose.runtime.State;

/**
 * Stand-in for compose-ui-text's private immutable boolean state (the emoji-compat "loaded" state)
 * under the shrunk name a library copy (app.util.CommonUtils) uses: a state that never changes.
 */
public final class h_2 implements State<Boolean> {

	private final boolean value;

	public h_2(final boolean value) {
		this.value = value;
	}

	@Override
	public Boolean getValue() {
		return value;
	}
}
