package adclient;

import com.google.android.gms.internal.ads.qi;

/**
 * Stand-in for the ads SDK client registry; {@link #flags} reads each flag's value, which without
 * a server configuration is its default.
 */
public final class ClientRegistry {

	public static final ClientRegistry instance = new ClientRegistry();

	public final Flags flags = new Flags();

	public static final class Flags {

		public Object get(final qi flag) {
			return flag.defaultValue;
		}
	}
}
