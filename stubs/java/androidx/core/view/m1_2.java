package androidx.core.view;

import androidx.media3.session.q;

/**
 * Stand-in for a lambda class the shrinker merged under this name: kind 2 releases a media3
 * controller (q) (the task androidx.compose.animation.l_2 runs on the controller's application
 * looper). No other kind is created in the tree.
 */
public final class m1_2 implements Runnable {

	private final Object target;
	private final int kind;

	public m1_2(final Object target, final int kind) {
		this.target = target;
		this.kind = kind;
	}

	@Override
	public void run() {
		if (kind != 2) {
			throw new IllegalStateException("unknown kind " + kind);
		}
		((q) target).release();
	}
}
