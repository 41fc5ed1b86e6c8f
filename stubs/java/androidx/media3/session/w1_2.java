package androidx.media3.session;

import java.lang.ref.WeakReference;

/**
 * Stand-in for media3-session's controller stub (MediaControllerStub, package-private) as the
 * shrinker left it under this name (1.4.1 has no class of this name): the binder a session calls the
 * controller through, holding its controller implementation weakly (b); a_2 is a task it runs on the
 * controller implementation.
 */
public abstract class w1_2 extends IMediaController.Stub {

	public final WeakReference<n1_2> b;

	protected w1_2(final n1_2 controller) {
		this.b = new WeakReference<>(controller);
	}

	/** A task run on the controller implementation. */
	public interface a_2 {
		void f(n1_2 controller);
	}
}
