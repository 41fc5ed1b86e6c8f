package androidx.compose.animation.core;

/**
 * Stands in for Compose's DecayAnimationSpecImpl (private to animation-core) under the shrunk name: the decay
 * animation spec that wraps a float decay spec (w_2), as androidx.compose.animation.c0_2 builds it.
 */
public final class q<T> implements p_2<T> {

	public final w_2 a;

	public q(final w_2 floatDecaySpec) {
		this.a = floatDecaySpec;
	}
}
