package androidx.media3.common;

/**
 * Stand-in for Media3's VideoSize as the shrinker left it under this name (1.4.1 has no class of this
 * name): the keys of width, height, unapplied rotation and pixel ratio in its Bundle (x, y, z, N,
 * VideoSize's own keys), built with the pixel ratio first. The size holds the same values as Media3's
 * own VideoSize (size).
 */
public final class x_2 implements Bundleable {

	public static final String x = "0";
	public static final String y = "1";
	public static final String z = "2";
	public static final String N = "3";

	public final VideoSize size;

	@SuppressWarnings("deprecation")
	public x_2(final float pixelWidthHeightRatio, final int width, final int height, final int unappliedRotationDegrees) {
		this.size = new VideoSize(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
	}
}
