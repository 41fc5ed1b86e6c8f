package androidx.media3.session;

/**
 * Stand-in for media3-session's package-private legacy controller implementation
 * (MediaControllerImplLegacy) under the shrunk name the tree uses: M0() is the MediaController it
 * serves (getInstance).
 */
public class n1_2 {

	private final MediaController instance;

	public n1_2(final MediaController instance) {
		this.instance = instance;
	}

	public MediaController M0() {
		return instance;
	}
}
