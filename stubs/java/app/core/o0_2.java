package app.core;

/**
 * Stand-in for kotlinx-coroutines' internal marker symbol under the shrunk name a library copy
 * (app.util.CommonUtils) uses: a named marker value (e.g. NO_VALUE) and the kind it was built with.
 */
public final class o0_2 {

	public final String symbol;
	public final int kind;

	public o0_2(final String symbol, final int kind) {
		this.symbol = symbol;
		this.kind = kind;
	}

	@Override
	public String toString() {
		return "<" + symbol + ">";
	}
}
