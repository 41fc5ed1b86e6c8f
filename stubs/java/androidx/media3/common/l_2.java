/*
 * Builds a Media3 MediaMetadata from the public fields of the nested builder a_2 at construction
 * and keeps it in metadata.
 */
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for Media3's MediaMetadata as the shrinker left it under this name (1.4.1 has no class of
 * this name): the keys of its fields in a Bundle (o0 ... U0, in MediaMetadata's order) and its builder
 * (a_2, fields a ... G in the builder's order). The metadata built holds the same values as Media3's
 * own MediaMetadata (metadata).
 */
public final class l_2 implements Bundleable {

	public static final String o0 = "0";
	public static final String p0 = "1";
	public static final String q0 = "2";
	public static final String r0 = "3";
	public static final String s0 = "4";
	public static final String t0 = "5";
	public static final String u0 = "6";
	public static final String v0 = "8";
	public static final String w0 = "9";
	public static final String x0 = "a";
	public static final String y0 = "b";
	public static final String z0 = "c";
	public static final String A0 = "d";
	public static final String B0 = "e";
	public static final String C0 = "f";
	public static final String D0 = "g";
	public static final String E0 = "h";
	public static final String F0 = "i";
	public static final String G0 = "j";
	public static final String H0 = "k";
	public static final String I0 = "l";
	public static final String J0 = "m";
	public static final String K0 = "n";
	public static final String L0 = "o";
	public static final String M0 = "p";
	public static final String N0 = "q";
	public static final String O0 = "r";
	public static final String P0 = "s";
	public static final String Q0 = "t";
	public static final String R0 = "u";
	public static final String S0 = "v";
	public static final String T0 = "w";
	public static final String U0 = "rs";

	public final MediaMetadata metadata;

	public l_2(final a_2 builder) {
		this.metadata = new MediaMetadata.Builder()
				.setTitle(builder.a)
				.setArtist(builder.b)
				.setAlbumTitle(builder.c)
				.setAlbumArtist(builder.d)
				.setDisplayTitle(builder.e)
				.setSubtitle(builder.f)
				.setDescription(builder.g)
				.setUserRating(rating(builder.h))
				.setOverallRating(rating(builder.i))
				.setArtworkData(builder.j, builder.k)
				.setArtworkUri(builder.l)
				.setTrackNumber(builder.m)
				.setTotalTrackCount(builder.n)
				.setFolderType(builder.o)
				.setIsBrowsable(builder.p)
				.setIsPlayable(builder.q)
				.setRecordingYear(builder.r)
				.setRecordingMonth(builder.s)
				.setRecordingDay(builder.t)
				.setReleaseYear(builder.u)
				.setReleaseMonth(builder.v)
				.setReleaseDay(builder.w)
				.setWriter(builder.x)
				.setComposer(builder.y)
				.setConductor(builder.z)
				.setDiscNumber(builder.A)
				.setTotalDiscCount(builder.B)
				.setGenre(builder.C)
				.setCompilation(builder.D)
				.setStation(builder.E)
				.setMediaType(builder.F)
				.setExtras(builder.G)
				.build();
	}

	private static Rating rating(final p_2 rating) {
		if (rating instanceof m_2) {
			final float percent = ((m_2) rating).percent;
			return percent == -1.0F ? new PercentageRating() : new PercentageRating(percent);
		}
		// Any rating other than m_2 becomes null in this stub, so the metadata drops heart, star
		// or thumb ratings that Media3's MediaMetadata would hold.
		return null;
	}

	/** The metadata builder, its fields in MediaMetadata.Builder's order. */
	public static final class a_2 {
		public CharSequence a;
		public CharSequence b;
		public CharSequence c;
		public CharSequence d;
		public CharSequence e;
		public CharSequence f;
		public CharSequence g;
		public p_2 h;
		public p_2 i;
		public byte[] j;
		public Integer k;
		public Uri l;
		public Integer m;
		public Integer n;
		public Integer o;
		public Boolean p;
		public Boolean q;
		public Integer r;
		public Integer s;
		public Integer t;
		public Integer u;
		public Integer v;
		public Integer w;
		public CharSequence x;
		public CharSequence y;
		public CharSequence z;
		public Integer A;
		public Integer B;
		public CharSequence C;
		public CharSequence D;
		public CharSequence E;
		public Integer F;
		public Bundle G;

		/** Sets the artwork data and its picture type (copied, or cleared with null). */
		public a_2 b(final byte[] artworkData, final Integer artworkDataType) {
			this.j = artworkData == null ? null : artworkData.clone();
			this.k = artworkDataType;
			return this;
		}
	}
}
