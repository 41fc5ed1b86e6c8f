package androidx.compose.animation;

/**
 * Stands in for compose-animation's fling spline (AndroidFlingSpline, internal to the library) under the shrunk
 * name the tree's spline decay (b0_2) calls: a(time) gives the distance (a) and velocity (b) coefficients at a
 * fraction of the fling's duration. It asks the library's own spline, which Java reaches (Kotlin-internal only).
 */
public final class b_2 {

	private b_2() {
	}

	public static Position a(final float time) {
		final AndroidFlingSpline.FlingResult result = AndroidFlingSpline.INSTANCE.flingPosition(time);
		return new Position(result.getDistanceCoefficient(), result.getVelocityCoefficient());
	}

	/** The spline's position at a time: distance coefficient a, velocity coefficient b. */
	public static final class Position {

		public final float a;
		public final float b;

		Position(final float a, final float b) {
			this.a = a;
			this.b = b;
		}
	}
}
