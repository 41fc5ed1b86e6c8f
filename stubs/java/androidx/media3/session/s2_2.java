package androidx.media3.session;

/**
 * Stand-in for media3-session's session implementation as the shrinker left it under this name
 * (1.4.1 has no class of this name): d_2 is the information about a connected controller.
 */
public abstract class s2_2 {

	public static final class d_2 {
	}
}
