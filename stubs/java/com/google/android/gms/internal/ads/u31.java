package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzs;

/**
 * Stand-in for an ads SDK listener under its shrunk name: told an app event (name, data) and an ad
 * size.
 */
public interface u31 {
	void f(String name, String data);

	void c(zzs size);
}
