package values;

/**
 * Stand-in for the value source a library copy (app.util2.SwitchingAdapter, kind 6) holds; none of
 * its members is called.
 */
public interface ValueSource {
}
