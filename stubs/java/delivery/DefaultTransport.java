package delivery;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stand-in for the transport runtime's own transport, which the library keeps package-private: a
 * transport bound to the {@link TransportContext} (backend, priority) its events go to. Sending
 * goes through the transport the runtime's factory handed out for that context.
 */
public final class DefaultTransport<T> implements Transport<T> {

	public final TransportContext context;
	private final Transport<T> runtimeTransport;

	public DefaultTransport(final TransportContext context, final Transport<T> runtimeTransport) {
		this.context = context;
		this.runtimeTransport = runtimeTransport;
	}

	@Override
	public void send(final Event<T> event) {
		runtimeTransport.send(event);
	}

	@Override
	public void schedule(final Event<T> event, final TransportScheduleCallback callback) {
		runtimeTransport.schedule(event, callback);
	}
}
