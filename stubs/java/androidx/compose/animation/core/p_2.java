package androidx.compose.animation.core;

/**
 * Stands in for Compose's decay animation spec (DecayAnimationSpec) under the shrunk name the tree's
 * rememberSplineBasedDecay copy (androidx.compose.animation.c0_2) hands back; nothing calls a member of it.
 */
public interface p_2<T> {
}
