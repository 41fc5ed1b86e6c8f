package androidx.media3.common;

import android.os.Bundle;

/**
 * Stand-in for Media3's PercentageRating as the shrinker left it under this name (1.4.1 has no class
 * of this name): a rating in percent, or unrated (-1); v is the key of the percent in its Bundle.
 */
public final class m_2 extends p_2 {

	static final int TYPE = 1;

	public static final String v = "1";

	public final float percent;

	public m_2() {
		this.percent = -1.0F;
	}

	public m_2(final float percent) {
		this.percent = percent;
	}

	static m_2 fromBundle(final Bundle bundle) {
		final float percent = bundle.getFloat(v, -1.0F);
		return percent == -1.0F ? new m_2() : new m_2(percent);
	}
}
