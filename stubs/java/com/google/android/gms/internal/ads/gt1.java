package com.google.android.gms.internal.ads;

/**
 * Stand-in for the AES-GCM parameters of the crypto library bundled in the ads SDK, as the shrinker
 * left them under this name: key size, IV size and variant (the tag size is always 16 bytes).
 */
public final class gt1 {

	public final int a;
	public final int b;
	public final ft1 c;

	public gt1(final int keySizeBytes, final int ivSizeBytes, final ft1 variant) {
		this.a = keySizeBytes;
		this.b = ivSizeBytes;
		this.c = variant;
	}
}
