package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK value kept as a constant by androidx.activity.u under the name the shrinker
 * left it; the tree calls none of its members.
 */
public final class tq0 {
}
