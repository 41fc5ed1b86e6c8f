package androidx.media3.session;

/**
 * Stand-in for media3-session's legacy controller implementation (MediaControllerImplLegacy,
 * package-private) as the shrinker left it under this name, with only what the tree's copies use:
 * c_2, the controller info it keeps (its nested ControllerInfo, package-private too), of which the
 * copies read the player info (a).
 */
public final class p1_2 {

	private p1_2() {
	}

	/** The legacy controller's info: the player info it last built (a). */
	public static final class c_2 {

		public final k4 a;

		public c_2(final k4 a) {
			this.a = a;
		}
	}
}
