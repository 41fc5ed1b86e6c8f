package androidx.media3.common;

/**
 * Stand-in for Media3's TrackGroup as the shrinker left it under this name (1.4.1 has no class of this
 * name): z builds one back from its Bundle through TrackGroup's public reader (group).
 */
public final class t_2 implements Bundleable {

	public static final Bundleable.Creator<t_2> z = bundle -> new t_2(TrackGroup.fromBundle(bundle));

	public final TrackGroup group;

	public t_2(final TrackGroup group) {
		this.group = group;
	}
}
