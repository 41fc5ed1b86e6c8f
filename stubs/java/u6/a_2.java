package u6;

/**
 * Stand-in for Glide's byte buffer helpers under the shrunk name a library copy
 * (app.util.CommonUtils) uses.
 */
public final class a_2 {

	/** A buffer's backing array {@link #c} with its offset {@link #a} and limit {@link #b}. */
	public static final class b_2 {

		public final int a;
		public final int b;
		public final byte[] c;

		public b_2(final byte[] data, final int offset, final int limit) {
			this.c = data;
			this.a = offset;
			this.b = limit;
		}
	}
}
