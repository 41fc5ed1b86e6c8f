package com.google.android.gms.internal.ads;

/**
 * Stand-in for the bundled Tink's AES-CMAC parameters under the name the shrinker left them: the key
 * size and tag size in bytes and the variant (how the output is prefixed).
 */
public final class xr1 {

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
}
