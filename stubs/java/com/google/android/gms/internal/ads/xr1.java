package com.google.android.gms.internal.ads;

/**
 * Stand-in for the bundled Tink's AES-CMAC parameters under the name the shrinker left them: the key
 * size and tag size in bytes and the variant (how the output is prefixed). It is also the base of the
 * other kinds of key parameters (pu1, dw1; androidx.compose.foundation.gestures.n_2 serializes and
 * parses them), which carry no AES-CMAC sizes.
 */
public class xr1 {

	/** How a tag is prefixed: TINK and CRUNCHY and LEGACY with the key id, NO_PREFIX without. */
	public enum Variant {
		TINK, CRUNCHY, LEGACY, NO_PREFIX
	}

	public final int keySize;
	public final int tagSize;
	public final Variant variant;

	xr1(final int keySize, final int tagSize, final Variant variant) {
		this.keySize = keySize;
		this.tagSize = tagSize;
		this.variant = variant;
	}

	/** Parameters of another kind, which carries no output prefix. */
	protected xr1() {
		this(0, 0, Variant.NO_PREFIX);
	}
}
