package androidx.compose.material3;

/**
 * Stand-in for a Material 3 colors class as the shrinker left it under this name (colors packed as
 * Compose keeps them): g the highlighted color, h the default, i the pressed and j the disabled color.
 */
public final class w1_2 {

	public final long g;
	public final long h;
	public final long i;
	public final long j;

	public w1_2(final long g, final long h, final long i, final long j) {
		this.g = g;
		this.h = h;
		this.i = i;
		this.j = j;
	}
}
