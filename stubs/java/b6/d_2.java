package b6;

/**
 * Stand-in for Glide's load options under the shrunk name a library copy (app.util.CommonUtils)
 * uses; no member is called.
 */
public final class d_2 {
}
