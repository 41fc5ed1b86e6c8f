package androidx.media3.session;

/**
 * Stand-in for an information object of media3-session as the shrinker left it under this name (1.4.1
 * has no class of this name); androidx.compose.animation.l_2 takes one in a constructor and keeps none.
 */
public final class x1_2 {
}
