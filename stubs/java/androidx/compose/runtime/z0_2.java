package androidx.compose.runtime;

/**
 * Stand-in for a composable scope type of compose-runtime as the shrinker left it under this name
 * (1.7.6 has no class of this name): the receiver a composable lambda is invoked with.
 */
public interface z0_2 {
}
