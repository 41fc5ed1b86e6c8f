package androidx.compose.animation;

/**
 * Stand-in for the shrunk helper that the first role of app.dispatch2.ActionRunnable calls. Nothing in the
 * tree creates that role and the helper's body is not in the tree, so, as in the merged tasks.Task base, the
 * member that is not served throws UnsupportedOperationException.
 */
public final class a_2 {

	private a_2() {
	}

	public static void e(final Object target) {
		throw new UnsupportedOperationException("ActionRunnable role 0 is not served");
	}
}
