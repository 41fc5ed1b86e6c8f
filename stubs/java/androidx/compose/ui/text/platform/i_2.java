package androidx.compose.ui.text.platform;

/**
 * Stand-in for a shrunk class that the shrinker left under this name in compose-ui-text's package
 * (1.7.6 has none of this name): the ads SDK's bundled media player's audio processor chain, which
 * holds its processors in order.
 */
public final class i_2 {

	public final Object[] processors;

	public i_2(final Object[] processors) {
		this.processors = processors;
	}
}
