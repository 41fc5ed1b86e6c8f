package l6;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import java.nio.ByteBuffer;

/**
 * Stand-in for Glide's GIF drawable under the shrunk name a library copy (app.util.CommonUtils)
 * uses; its state {@link #a} leads to the frame loader and the decoder, whose b gives the GIF's
 * data, read from Glide's own GifDrawable.
 */
public final class c_2 {

	/** The GIF decoder: b gives the encoded data. */
	public static final class Decoder {
		private final GifDrawable drawable;

		Decoder(final GifDrawable drawable) {
			this.drawable = drawable;
		}

		public ByteBuffer b() {
			return drawable.getBuffer();
		}
	}

	/** The frame loader, holding the decoder {@link #a}. */
	public static final class FrameLoader {
		public final Decoder a;

		FrameLoader(final Decoder a) {
			this.a = a;
		}
	}

	/** The drawable's state, holding the frame loader {@link #a}. */
	public static final class State {
		public final FrameLoader a;

		State(final FrameLoader a) {
			this.a = a;
		}
	}

	public final State a;

	public c_2(final GifDrawable drawable) {
		a = new State(new FrameLoader(new Decoder(drawable)));
	}
}
