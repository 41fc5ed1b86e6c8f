package d3;

/**
 * Stand-in for Media3's extractor output under the shrunk name a library copy (app.util.CommonUtils)
 * uses: t gives the output of a track, n ends the tracks, k takes the seek map.
 */
public interface o_2 {
	e0_2 t(int id, int type);

	void n();

	void k(c0_2 seekMap);
}
