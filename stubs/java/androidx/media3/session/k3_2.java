package androidx.media3.session;

/**
 * Stand-in for a media3-session binder stub of the session as the shrinker left it under this name
 * (1.4.1 has no class of this name): O is the session implementation it serves.
 */
public abstract class k3_2 {

	public u2_2 O;
}
