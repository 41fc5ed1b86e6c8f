package androidx.privacysandbox.ads.adservices.adselection;

import java.util.concurrent.Executor;

/**
 * Stand-in for an executor the shrinker merged under this name with others, selected by kind; kind 0
 * (the only one the tree uses, for the profile installer) runs each task at once on the calling thread.
 */
public final class b_2 implements Executor {

	private final int kind;

	public b_2(final int kind) {
		this.kind = kind;
	}

	@Override
	public void execute(final Runnable command) {
		command.run();
	}
}
