package androidx.media3.session;

/**
 * Stand-in for media3-session's package-private PlayerInfo under the shrunk name the tree uses; a_2
 * is its builder, which starts from an existing info.
 */
public class k4 {

	/** Builder starting from the values of an existing info. */
	public static final class a_2 {
		private final k4 base;

		public a_2(@androidx.annotation.Nullable final k4 info) {
			this.base = info;
		}
	}
}
