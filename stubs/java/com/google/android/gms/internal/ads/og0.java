package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the ads SDK's media player (app.api.client.DispatchRunnable kind
 * 1; the served SDK has no such name): one recorded event, its kind, info, subject and detail.
 */
public final class og0 {
	public final int a;
	public final bc2 b;
	public final f7_2 c;
	public final s92 d;

	public og0(final int kind, final bc2 info, final f7_2 subject, final s92 detail) {
		this.a = kind;
		this.b = info;
		this.c = subject;
		this.d = detail;
	}
}
