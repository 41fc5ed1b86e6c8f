package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the ads SDK's bundled media player's audio renderer under its shrunk name: holds its
 * context, event handler, listener and audio sink.
 */
public class be2 implements q92 {

	public final Context context;
	public final Handler handler;
	public final ja2 listener;
	public final yd2 sink;

	public be2(final Context context, final Handler handler, final ja2 listener, final yd2 sink) {
		this.context = context;
		this.handler = handler;
		this.listener = listener;
		this.sink = sink;
	}
}
