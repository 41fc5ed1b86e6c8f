package androidx.emoji2.text;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.session.j4_2;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Stand-in for a runnable the shrinker placed under this name (emoji2 has no class of this name), with
 * the one kind the tree's copies make (1): media3-session's legacy browser stub, once a media item's
 * artwork bitmap is decoded (first), completes the pending result (second) with the media item (third)
 * as a legacy browser item, without artwork when decoding failed.
 */
public final class g implements Runnable {

	private static final String TAG = "MLSLegacyStub";

	private final int kind;
	private final Object first;
	private final Object second;
	private final Object third;

	public g(final int kind, final Object first, final Object second, final Object third) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		if (kind != 1) {
			throw new UnsupportedOperationException("kind " + kind);
		}
		final ListenableFuture<Bitmap> bitmapFuture = (ListenableFuture<Bitmap>) first;
		Bitmap bitmap = null;
		try {
			bitmap = Futures.getDone(bitmapFuture);
		} catch (CancellationException | ExecutionException e) {
			Log.d(TAG, "failed to get bitmap", e);
		}
		((SettableFuture<Object>) second).set(j4_2.c((MediaItem) third, bitmap));
	}
}
