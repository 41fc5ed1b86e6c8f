package com.google.android.gms.internal.ads;

/**
 * Stand-in for the bundled protobuf's message builder under the name the shrinker left it: b is the
 * message being built, h() readies it for a change and f() builds it.
 */
public class h32 {

	public Object b;

	public h32(final Object b) {
		this.b = b;
	}

	/**
	 * Readies the message for a change. The stand-in's builders hand out each message once, when it
	 * is built, and a builder is not used after that, so there is nothing to copy.
	 */
	public void h() {
	}

	public Object f() {
		return b;
	}
}
