package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;
import android.os.Bundle;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name: the signal generator. Without the ad service it gathers what the app itself knows: the
 * requested ad format and the calling package.
 */
public final class c_2 {

	public final Context c;

	public c_2(final Context c) {
		this.c = c;
	}

	public Request c7(final Context context, final Object adRequest, final String format, final Object adSize,
			final Object extras) {
		return new Request(context, format);
	}

	/** One signal request; {@link #b()} hands back the signals. */
	public static final class Request {

		private final Context context;
		private final String format;

		Request(final Context context, final String format) {
			this.context = context;
			this.format = format;
		}

		public ListenableFuture<Object> b() {
			final Bundle signals = new Bundle();
			signals.putString("format", format);
			signals.putString("app_package", context.getPackageName());
			return Futures.<Object>immediateFuture(signals);
		}
	}
}
