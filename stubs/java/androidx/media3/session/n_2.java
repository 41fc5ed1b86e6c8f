package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

/**
 * Stand-in for media3-session's LibraryResult as the shrinker left it under this name (1.4.1 has no
 * class of this name): the result code (a), completion time (b) and value (c) of a library call;
 * g(bundle, type) reads one back from its Bundle through LibraryResult's public readers (any value
 * type when type is null).
 */
public final class n_2 implements Bundleable {

	public final int a;
	public final long b;
	public final Object c;

	public n_2(final int resultCode, final long completionTimeMs, final Object value) {
		this.a = resultCode;
		this.b = completionTimeMs;
		this.c = value;
	}

	public static n_2 g(final Bundle bundle, final Integer valueType) {
		final LibraryResult<?> result;
		if (valueType == null) {
			result = LibraryResult.fromUnknownBundle(bundle);
		} else if (valueType == 2) {
			result = LibraryResult.fromItemBundle(bundle);
		} else if (valueType == 3) {
			result = LibraryResult.fromItemListBundle(bundle);
		} else {
			result = LibraryResult.fromVoidBundle(bundle);
		}
		return new n_2(result.resultCode, result.completionTimeMs, result.value);
	}
}
