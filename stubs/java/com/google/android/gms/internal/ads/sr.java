package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK role type under the name the shrinker left it; androidx.activity.u takes
 * it on, and the tree calls none of its members.
 */
public interface sr {
}
