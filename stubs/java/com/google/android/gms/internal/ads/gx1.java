package com.google.android.gms.internal.ads;

import java.util.Objects;

/**
 * Stand-in for the bundled Tink's parser index under the name the shrinker left it: a serialization
 * class with the object identifier of a key type; equal when both are.
 */
public final class gx1 {

	private final Class<?> serializationClass;
	private final b22 id;

	public gx1(final Class<?> serializationClass, final b22 id) {
		this.serializationClass = serializationClass;
		this.id = id;
	}

	@Override
	public boolean equals(final Object o) {
		if (!(o instanceof gx1)) {
			return false;
		}
		final gx1 other = (gx1) o;
		return serializationClass.equals(other.serializationClass) && id.equals(other.id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(serializationClass, id);
	}

	@Override
	public String toString() {
		return serializationClass.getSimpleName() + ", object identifier: " + id;
	}
}
