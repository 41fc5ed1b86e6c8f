package com.google.android.gms.internal.ads;

/**
 * Stand-in for the bundled Tink's AES-CMAC parameters builder under the name the shrinker left it:
 * a sets the key size, b the tag size, c the variant, and c() builds the parameters.
 */
public final class px1 {

	private int keySize;
	private int tagSize;
	public xr1.Variant c = xr1.Variant.NO_PREFIX;

	public void a(final int keySize) {
		this.keySize = keySize;
	}

	public void b(final int tagSize) {
		this.tagSize = tagSize;
	}

	public xr1 c() {
		return new xr1(keySize, tagSize, c);
	}
}
