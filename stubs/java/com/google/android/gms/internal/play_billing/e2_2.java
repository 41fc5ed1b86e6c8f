package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for Play Billing's logging payload (a protobuf-lite message under a shrunk name billing
 * 7.1.1 does not have): a billing result (k2_2) and the id of the source that reports it.
 */
public final class e2_2 {

	public k2_2 result;
	public int sourceId;

	public static Builder p() {
		return new Builder();
	}

	public static void s(final e2_2 message, final k2_2 value) {
		if (value == null) {
			throw new NullPointerException();
		}
		message.result = value;
	}

	public static void o(final e2_2 message, final int value) {
		message.sourceId = value;
	}

	/** Builds a message: g readies {@link #b} for a change, c gives the built message. */
	public static final class Builder {
		public final e2_2 b = new e2_2();

		public void g() {
		}

		public e2_2 c() {
			return b;
		}
	}
}
