package androidx.compose.animation.core;

/**
 * Stands in for Compose's float decay animation spec (FloatDecayAnimationSpec) in the shrunk shape that the
 * tree's spline decay (androidx.compose.animation.b0_2) implements: a() (the threshold getter, which the shrinker
 * left empty), b(velocity, time) the velocity, c(value, velocity, time) the value, d(velocity) the duration in
 * nanoseconds, e(value, velocity) the value where the decay ends.
 */
public interface w_2 {

	void a();

	float b(float initialVelocity, long playTimeNanos);

	float c(float initialValue, float initialVelocity, long playTimeNanos);

	long d(float initialVelocity);

	float e(float initialValue, float initialVelocity);
}
