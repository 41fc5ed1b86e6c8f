package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for Play Billing's error logging payload (a protobuf-lite message under a shrunk name
 * billing 7.1.1 does not have): the id of the source that reports it.
 */
public final class h2_2 {

	public int sourceId;

	public static Builder o() {
		return new Builder();
	}

	public static void q(final h2_2 message, final int value) {
		message.sourceId = value;
	}

	/** Builds a message: g readies {@link #b} for a change, c gives the built message. */
	public static final class Builder {
		public final h2_2 b = new h2_2();

		public void g() {
		}

		public h2_2 c() {
			return b;
		}
	}
}
