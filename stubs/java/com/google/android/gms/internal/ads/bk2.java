package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the ads SDK's bundled media player's video renderer under its shrunk name: holds its
 * context, event handler and listener.
 */
public class bk2 implements q92 {

	public final Context context;
	public final Handler handler;
	public final ja2 listener;

	public bk2(final Context context, final Handler handler, final ja2 listener) {
		this.context = context;
		this.handler = handler;
		this.listener = listener;
	}
}
