package d3;

/**
 * Stand-in for Media3's discarding (dummy) track output under the shrunk name a library copy
 * (app.util.CommonUtils) uses: takes nothing in.
 */
public final class l_2 implements e0_2 {
}
