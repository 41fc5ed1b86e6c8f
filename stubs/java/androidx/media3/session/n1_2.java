package androidx.media3.session;

import android.content.Context;
import android.content.ServiceConnection;
import androidx.annotation.Nullable;
import java.lang.ref.WeakReference;

/**
 * Stand-in for media3-session's controller implementation (the package-private
 * MediaControllerImplBase / MediaControllerImplLegacy) under the name the shrinker left it: d is its
 * context, k the connection to the session's service while bound (null otherwise), c the stub the
 * session calls back through, whose b leads to the controller, and M0() the MediaController it serves.
 */
public class n1_2 {

	public final Context d;
	@Nullable
	public ServiceConnection k;
	public final ControllerStub c;

	private final MediaController instance;

	public n1_2(final Context context, final MediaController instance) {
		d = context;
		this.instance = instance;
		c = new ControllerStub(this);
	}

	public MediaController M0() {
		return instance;
	}

	/** The binder stub the session calls; b is cleared once the controller is released. */
	public static final class ControllerStub {

		public final WeakReference<n1_2> b;

		ControllerStub(final n1_2 controller) {
			b = new WeakReference<>(controller);
		}
	}
}
