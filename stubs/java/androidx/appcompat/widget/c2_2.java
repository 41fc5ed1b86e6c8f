package androidx.appcompat.widget;

/**
 * Stand-in for appcompat's tooltip handler (the package-private TooltipCompatHandler) under the name
 * the shrinker left it: c(fromTouch) shows the anchor's tooltip through the handler.
 */
public final class c2_2 {

	private final TooltipCompatHandler handler;

	public c2_2(final TooltipCompatHandler handler) {
		this.handler = handler;
	}

	public void c(final boolean fromTouch) {
		handler.show(fromTouch);
	}
}
