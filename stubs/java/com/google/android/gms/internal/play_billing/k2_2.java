package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for Play Billing's logging message for a billing result (a protobuf-lite message under a
 * shrunk name billing 7.1.1 does not have): response code, debug message and the event's id.
 */
public final class k2_2 {

	public int responseCode;
	public String debugMessage = "";
	public int eventId;

	public static Builder p() {
		return new Builder();
	}

	public static void r(final k2_2 message, final int value) {
		message.responseCode = value;
	}

	public static void s(final k2_2 message, final String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		message.debugMessage = value;
	}

	public static void o(final k2_2 message, final int value) {
		message.eventId = value;
	}

	/** Builds a message: g readies {@link #b} for a change, c gives the built message. */
	public static final class Builder {
		public final k2_2 b = new k2_2();

		public void g() {
		}

		public k2_2 c() {
			return b;
		}
	}
}
