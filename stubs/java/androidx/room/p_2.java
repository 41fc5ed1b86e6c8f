package androidx.room;

/**
 * Stand-in for an internal type of Room that the shrinker left under this name; androidx.activity.l_2
 * only casts to it.
 */
public class p_2 {
}
