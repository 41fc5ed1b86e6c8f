package androidx.media3.session;

import java.util.List;

/**
 * Stand-in for a media3-session controller-side type as the shrinker left it under this name (1.4.1
 * has no class of this name): takes the result of a command (J), the commands the tree's copies run on
 * it under their shrunk names, and gives its session position info (O0).
 */
public interface o4_2 {
	void J(Object result);

	void q();

	void z();

	void H();

	void x0();

	void r0();

	void o0(@androidx.annotation.Nullable List<?> list);

	void o0(List list, int startIndex, long startPositionMs);

	t4_2 O0();

	/** Takes a listener off the player. */
	void f0(androidx.media3.common.Player.Listener listener);
}
