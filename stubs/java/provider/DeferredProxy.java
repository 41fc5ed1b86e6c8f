package provider;

import com.google.firebase.inject.Deferred;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Firebase deferred proxy under the name the tree's copies use: the deferred it hands
 * handlers on to (delegate, an EmptyDeferred until the real one arrives) and the handlers given
 * while it was empty.
 */
@SuppressWarnings("rawtypes")
public final class DeferredProxy {

	public Deferred delegate = new deferred.EmptyDeferred();
	public final List<Deferred.DeferredHandler> pendingHandlers = new ArrayList<>();
}
