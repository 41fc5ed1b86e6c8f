package eventstore;

import com.google.android.datatransport.Encoding;

/**
 * Stand-in for what the tree's copies use of transport-runtime's SQLite event store (SQLiteEventStore),
 * which keeps both private or package-private: the encoding events are stored in when none is given
 * (protobuf), and the function type the store applies to a cursor or a database.
 */
public final class EventStore {

	public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

	private EventStore() {
	}

	/** A function the store applies to what it reads. */
	public interface Function<T, U> {
		U apply(T input);
	}
}
