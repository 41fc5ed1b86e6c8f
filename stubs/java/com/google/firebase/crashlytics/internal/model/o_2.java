package com.google.firebase.crashlytics.internal.model;

/**
 * Stand-in for Crashlytics' binary image of a crash report as the shrinker left it under this name
 * (19.3.0 has no class of this name): its builder (a_2) with the base address (a), size (b), name (c)
 * and uuid (d); a() builds the report's binary image through the public builder, which refuses
 * missing required fields.
 */
public final class o_2 {

	private o_2() {
	}

	/** The binary image builder. */
	public static final class a_2 {
		public Long a;
		public Long b;
		public String c;
		public String d;

		public CrashlyticsReport.Session.Event.Application.Execution.BinaryImage a() {
			final CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.Builder builder =
					CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.builder();
			if (a != null) {
				builder.setBaseAddress(a);
			}
			if (b != null) {
				builder.setSize(b);
			}
			if (c != null) {
				builder.setName(c);
			}
			if (d != null) {
				builder.setUuid(d);
			}
			return builder.build();
		}
	}
}
