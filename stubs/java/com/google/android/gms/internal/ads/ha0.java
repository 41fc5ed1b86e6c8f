package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name: a signal session; z publishes what y builds from w and x.
 */
public class ha0 {
	public Publisher z;
	public Facet y;
	public Object w;
	public Builder x;

	public interface Publisher {
		void a(Object message);
	}

	public interface Facet {
		Object b(Object shared, Builder builder, boolean flag, String name, String payload, Object facets);
	}

	public static class Builder {
		public Object d;
	}
}
