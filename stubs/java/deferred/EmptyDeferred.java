package deferred;

import com.google.firebase.inject.Deferred;

/**
 * Stand-in for Firebase's deferred that is not available yet, under the name the tree's copies use: a
 * handler given to it is never run by it (the proxy holding it keeps the handler until the real
 * deferred arrives).
 */
@SuppressWarnings("rawtypes")
public final class EmptyDeferred implements Deferred {

	@Override
	public void whenAvailable(final DeferredHandler handler) {
	}
}
