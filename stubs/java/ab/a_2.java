package ab;

/**
 * Stand-in for a library failure listener that the shrinker left under this name
 * (androidx.compose.animation.i_2 implements it): told about an exception.
 */
public interface a_2 {
	void i(Exception exception);
}
