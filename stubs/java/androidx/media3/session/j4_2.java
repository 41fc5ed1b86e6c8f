package androidx.media3.session;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for media3-session's package-private helpers (MediaUtils) that 1.4.1 does not have under
 * this name: keeps the leading items of a media item list that fit, parcelled, in one binder
 * transaction (D); tells whether two session position infos are in the same period or ad (a); sets a
 * player's media items from where they start (C: all from the default position when no index is set);
 * reads a legacy browser's root hints as library params (j); makes a legacy browser item of a media item and
 * its artwork bitmap, which may be null (c: media3's own legacy conversion).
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

	public static boolean a(final t4_2 info1, final t4_2 info2) {
		return info1.a.mediaItemIndex == info2.a.mediaItemIndex
				&& info1.a.periodIndex == info2.a.periodIndex
				&& info1.a.adGroupIndex == info2.a.adGroupIndex
				&& info1.a.adIndexInAdGroup == info2.a.adIndexInAdGroup;
	}

	public static void C(final o4_2 player, final MediaSession.MediaItemsWithStartPosition mediaItems) {
		if (mediaItems.startIndex == androidx.media3.common.C.INDEX_UNSET) {
			player.o0(mediaItems.mediaItems);
		} else {
			player.o0(mediaItems.mediaItems, mediaItems.startIndex, mediaItems.startPositionMs);
		}
	}

	public static androidx.media3.session.legacy.MediaBrowserCompat.MediaItem c(final androidx.media3.common.MediaItem mediaItem,
			@androidx.annotation.Nullable final android.graphics.Bitmap artworkBitmap) {
		return LegacyConversions.convertToBrowserItem(mediaItem, artworkBitmap);
	}

	public static MediaLibraryService.LibraryParams j(final android.content.Context context, final android.os.Bundle legacyBundle) {
		if (legacyBundle == null) {
			return null;
		}
		try {
			legacyBundle.setClassLoader(context.getClassLoader());
			return new MediaLibraryService.LibraryParams.Builder()
					.setExtras(legacyBundle)
					.setRecent(legacyBundle.getBoolean(androidx.media.MediaBrowserServiceCompat.BrowserRoot.EXTRA_RECENT))
					.setOffline(legacyBundle.getBoolean(androidx.media.MediaBrowserServiceCompat.BrowserRoot.EXTRA_OFFLINE))
					.setSuggested(legacyBundle.getBoolean(androidx.media.MediaBrowserServiceCompat.BrowserRoot.EXTRA_SUGGESTED))
					.build();
		} catch (Exception e) {
			return new MediaLibraryService.LibraryParams.Builder().setExtras(legacyBundle).build();
		}
	}
}
