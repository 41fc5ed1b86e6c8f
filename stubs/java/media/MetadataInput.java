package media;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * Stand-in for Media3's metadata input buffer: a decoder input buffer that can be flagged so the
 * reader skips it.
 */
public class MetadataInput extends DecoderInputBuffer {

	/** Flag of inputs that are read but not decoded. */
	public static final int FLAG_SKIP = 0x80000000;

	public MetadataInput() {
		super(BUFFER_REPLACEMENT_MODE_NORMAL);
	}

	public boolean shouldSkip() {
		return getFlag(FLAG_SKIP);
	}
}
