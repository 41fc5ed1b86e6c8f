package d3;

/**
 * Stand-in for Media3's extractor track output under the shrunk name a library copy
 * (app.util.CommonUtils) uses; no member is called.
 */
public interface e0_2 {
}
