package androidx.compose.animation.core;

/**
 * Stand-in for the default animation spec that Compose animation-core keeps internally, under the name the
 * transfer copy uses: a spring with no bounce at medium stiffness, built through the library's public
 * {@link SpringSpec}.
 */
public final class DefaultSpec implements AnimationSpec<Object> {

	private final SpringSpec<Object> spring = new SpringSpec<>(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, null);

	@Override
	public <V extends AnimationVector> VectorizedAnimationSpec<V> vectorize(final TwoWayConverter<Object, V> converter) {
		return spring.vectorize(converter);
	}
}
