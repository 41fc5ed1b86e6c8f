package android.support.v4.media;

/**
 * Stand-in for a string helper the shrinker left under this name: g joins three parts in order.
 */
public final class b_2 {

	private b_2() {
	}

	public static String g(final String first, final String second, final String third) {
		return first + second + third;
	}
}
