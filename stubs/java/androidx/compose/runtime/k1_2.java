package androidx.compose.runtime;

import com.google.android.gms.internal.ads.gd0;
import com.google.android.gms.internal.ads.sq1;

/**
 * Stand-in for a shrunk future callback that the shrinker left under this name in compose-runtime's
 * package (1.7.6 has no class of this name). Kind 3 ends a gd0's chain of tasks: it hands the
 * outcome on to the chain's callback and clears the gd0's running flag.
 */
public final class k1_2 implements sq1 {

	private final int kind;
	private final Object owner;
	private final Object callback;

	public k1_2(final int kind, final Object owner, final Object callback) {
		this.kind = kind;
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void c(final Object result) {
		((sq1) callback).c(result);
		((gd0) owner).d = false;
	}

	@Override
	public void j(final Throwable error) {
		((sq1) callback).j(error);
		((gd0) owner).d = false;
	}
}
