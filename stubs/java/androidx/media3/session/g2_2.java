package androidx.media3.session;

/**
 * Stand-in for one kind of media3-session's session implementation (u2_2) as the shrinker left it
 * under this name (1.4.1 has no class of this name).
 */
public abstract class g2_2 extends u2_2 {
}
