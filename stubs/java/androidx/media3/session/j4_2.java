package androidx.media3.session;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a package-private list helper of media3-session that 1.4.1 does not have under this
 * name: keeps the leading items of a media item list that fit, parcelled, in one binder
 * transaction.
 */
public final class j4_2 {

	private static final int TRANSACTION_LIMIT_BYTES = 256 * 1024;

	private j4_2() {
	}

	public static <T extends Parcelable> List<T> D(final List<T> list) {
		final List<T> kept = new ArrayList<>();
		final Parcel parcel = Parcel.obtain();
		try {
			for (final T item : list) {
				parcel.writeParcelable(item, 0);
				if (parcel.dataSize() > TRANSACTION_LIMIT_BYTES) {
					break;
				}
				kept.add(item);
			}
		} finally {
			parcel.recycle();
		}
		return kept;
	}
}
