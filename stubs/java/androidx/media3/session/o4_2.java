package androidx.media3.session;

/**
 * Stand-in for a media3-session controller-side type as the shrinker left it under this name (1.4.1
 * has no class of this name): takes the result of a command.
 */
public interface o4_2 {
	void J(Object result);

	/** Takes the media items a command hands over (androidx.compose.animation.m_2 passes them on). */
	void o0(@androidx.annotation.Nullable java.util.List<?> items);
}
