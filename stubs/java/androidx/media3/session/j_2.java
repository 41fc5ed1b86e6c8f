package androidx.media3.session;

/**
 * Stand-in for a media3-session type as the shrinker left it under this name (1.4.1 has no class of
 * this name): c_2 is a callback type androidx.compose.animation.m_2 implements; nothing calls it
 * through this type.
 */
public final class j_2 {

	private j_2() {
	}

	public interface c_2 {
	}
}
