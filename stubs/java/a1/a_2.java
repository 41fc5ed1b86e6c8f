package a1;

/**
 * Stand-in for the bundled Tink's key base class under the name the shrinker left it: a key a
 * primitive constructor (com.google.android.gms.internal.ads.tw1) builds its primitive for.
 */
public abstract class a_2 {
}
