package h2;

/**
 * Stand-in for a shrunk library internal (obfuscated h2.o_2) that tasks2.SubscriptionDialogRunnable
 * (kind 0) reads: a source whose current value c() is handed to its listener a_2.
 */
public class o_2 {

	/** The listener that receives the source's value. */
	public interface a_2 {
		void a(Object value);
	}

	private final Object value;

	public o_2(final Object value) {
		this.value = value;
	}

	public Object c() {
		return value;
	}
}
