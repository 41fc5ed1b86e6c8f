package androidx.media3.session;

/**
 * Stand-in for media3-session's session stub as the shrinker left it under this name (1.4.1 has no
 * class of this name): runs a controller's command on the session (b_2) and builds the result of
 * the command at an index for a controller (u4). v holds the connected controllers by their binder.
 */
public abstract class i4_2 {

	/** A constant of the session stub that the tree's copies read before running a command. */
	public static int z;

	public final f<android.os.IBinder> v = new f<>();

	/** A command run on the session for one controller. */
	public interface b_2 {
		void a(o4_2 controller, s2_2.d_2 controllerInfo);
	}

	/** A command run on the player for one controller with a list of media items. */
	public interface c_2 {
		void e(o4_2 player, s2_2.d_2 controllerInfo, @androidx.annotation.Nullable java.util.List<?> mediaItems);
	}

	/** A command run on the player with media items and where to start them. */
	public interface d_2 {
		void f(o4_2 player, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition);
	}

	/** A command run on the session for one controller and a media item index; returns its result. */
	public interface e_2 {
		@androidx.annotation.Nullable
		Object g(u2_2 session, s2_2.d_2 controllerInfo, int mediaItemIndex);
	}

	public abstract Object u4(int index, s2_2.d_2 controllerInfo, o4_2 controller);
}
