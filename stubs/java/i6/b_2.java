package i6;

import com.bumptech.glide.load.engine.t_2;

/**
 * Stand-in for Glide's bytes resource under the shrunk name a library copy (app.util.CommonUtils)
 * uses: a resource holding a byte array.
 */
public final class b_2 implements t_2 {

	private final byte[] bytes;

	public b_2(final byte[] bytes) {
		if (bytes == null) {
			throw new NullPointerException("Argument must not be null");
		}
		this.bytes = bytes;
	}

	@Override
	public Object get() {
		return bytes;
	}
}
