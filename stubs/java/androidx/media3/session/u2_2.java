package androidx.media3.session;

/**
 * Stand-in for media3-session's session implementation type as the shrinker left it under this name
 * (1.4.1 has no class of this name); g2_2 is one kind of it. The tree's merged classes only pass it on
 * or check its kind.
 */
public class u2_2 {
}
