package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement flag group under the name the shrinker left it: b is the group,
 * zza() its flags, whose v() reads a flag; without a server configuration a flag reads its default,
 * off.
 */
public final class q9_2 {

	public static final q9_2 b = new q9_2();

	private final Flags flags = new Flags(Boolean.FALSE);

	private q9_2() {
	}

	public Flags zza() {
		return flags;
	}

	/** The group's flags: v() reads one. */
	public static final class Flags {

		private final Object defaultValue;

		Flags(final Object defaultValue) {
			this.defaultValue = defaultValue;
		}

		public Object v() {
			return defaultValue;
		}
	}
}
