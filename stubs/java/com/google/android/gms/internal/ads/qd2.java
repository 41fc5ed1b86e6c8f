package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's audio sink builder under its shrunk name: audio
 * capabilities {@link #a}, built flag {@link #b}, processor chain {@link #c} and its last part
 * {@link #d}.
 */
public class qd2 {

	public uc2 a;
	public boolean b;
	public androidx.compose.ui.text.platform.i_2 c;
	public Object d;
}
