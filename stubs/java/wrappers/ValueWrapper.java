package wrappers;

/**
 * Stand-in for Play services' object wrapper (the IObjectWrapper a remote interface is handed)
 * under the name the library copy app.util3.ManagedWrapper uses: wraps one value.
 */
public final class ValueWrapper {

	public final Object value;

	public ValueWrapper(final Object value) {
		this.value = value;
	}
}
