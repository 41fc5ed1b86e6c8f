package androidx.media3.session;

/**
 * Stand-in for a media3-session controller-side type as the shrinker left it under this name (1.4.1
 * has no class of this name): takes the result of a command.
 */
public interface o4_2 {
	void J(Object result);
}
