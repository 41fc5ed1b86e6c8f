package com.google.android.gms.ads.internal.overlay;

/**
 * Stand-in for the ads SDK's ad overlay under its shrunk name: A0 closes it.
 */
public interface o_2 {
	void A0();
}
