/*
 * Gathers several unrelated callbacks in one class that holds a kind and a payload. These are
 * listener events chosen by kind, two session hooks, an AsyncFunction that turns an n_2 result
 * holding a MediaItem into a future of j4_2.c's value, and an ExtractorsFactory for one subtitle
 * Format. Each path reads payload as a different type, so whoever builds an instance must pair the
 * payload with the path that will run.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.session.p1_2;
import androidx.media3.session.e2_2;
import androidx.media3.session.j4_2;
import androidx.media3.session.n1_2;
import androidx.media3.session.n_2;
import androidx.media3.session.s2_2;
import androidx.media3.session.u2_2;
import androidx.media3.session.w1_2;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Assertions;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.List;
import java.util.Map;

import tasks2.CallbackRunnable;
import tasks2.ListenerDispatcher;

/**
 * One class serves several callback interfaces. payload must be a PlaybackState, a List or a
 * MediaControllerImplLegacy's controller info (p1_2.c_2) for invoke, depending on kind. It must be an e2_2
 * for apply and a Format for createExtractors.
 */
public final class ControllerResultAdapter implements ListenerDispatcher.ListenerCallback,
        ExtractorsFactory, w1_2.a_2, AsyncFunction,
        u2_2.c_2 {

    public final int kind;
    public final Object payload;

    public ControllerResultAdapter(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object obj) {
        int k = kind;
        Object src = payload;
        // Any kind other than 0 or 1 falls to the default branch, so an unknown kind is treated as
        // the p1_2.c_2 case and payload is cast accordingly.
        switch (k) {
            case 0: {
                PlaybackState ps = (PlaybackState) src;
                ((androidx.media3.common.o_2.c_2) obj).H0(PlayerHost.isPlaying(ps));
            }
            break;
            case 1: {
                ((androidx.media3.common.o_2.c_2) obj).r0((List) src);
            }
            break;
            default: {
                ((androidx.media3.common.o_2.c_2) obj).u(((p1_2.c_2)src).a.Q);
            }
        }
    }

    @Override
    public final void f(n1_2 mediaController) {
        // Acts only while the controller reports R as true, and the checkState asserts the call is
        // on the service's K0 looper before d.h() runs.
        if (mediaController.R()) {
            androidx.media3.session.q service = mediaController.M0();
            service.getClass();
            Assertions.checkState(Looper.myLooper() == service.K0());
            mediaController.M0();
            service.d.h();
        }
    }

    @Override
    public final void b(s2_2.c_2 session, int controllerSequenceNumber) {
        // Ignores controllerSequenceNumber and only calls g on the session.
        session.g();
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        e2_2 owner = (e2_2) payload;
        n_2 libraryResult = (n_2) obj;
        owner.getClass();
        Assertions.checkNotNull(libraryResult, "LibraryResult must not be null");
        SettableFuture resultFuture = SettableFuture.create();
        // A non-zero code or a null value resolves the future with null instead of failing it.
        if (libraryResult.a != 0 || libraryResult.c == null) {
            resultFuture.set(null);
        } else {
            MediaItem mediaItem =
                    (MediaItem) libraryResult.c;
            byte[] artworkData = mediaItem.mediaMetadata.artworkData;
            // Without artwork bytes the result is built at once with no bitmap. Otherwise the
            // bytes are decoded and resultFuture is left to the listeners below.
            if (artworkData == null) {
                resultFuture.set(j4_2.c(mediaItem, null));
            } else {
                ListenableFuture<Bitmap> bitmapFuture = owner.R.m.decodeBitmap(artworkData);
                // Two listeners link the futures, one on resultFuture and one on bitmapFuture that
                // also receives the item. Both run on the completing thread through
                // directExecutor.
                resultFuture.addListener(new CallbackRunnable(0, resultFuture, bitmapFuture), MoreExecutors.directExecutor());
                bitmapFuture.addListener(new androidx.emoji2.text.g(1, bitmapFuture, resultFuture, mediaItem), MoreExecutors.directExecutor());
            }
        }
        return resultFuture;
    }

    /**
     * Always returns exactly one extractor. It is a SubtitleExtractor when DEFAULT supports the
     * format, else an UnknownSubtitlesExtractor built on the same format.
     */
    public final Extractor[] createExtractors() {
        // payload is cast to Format on each use, so a non-Format payload throws ClassCastException
        // when extractors are created.
        return new Extractor[] {
            DEFAULT.supportsFormat((Format) payload)?
        new SubtitleExtractor(DEFAULT.create((Format) payload), (Format) payload):
        unknownSubtitlesExtractor((Format) payload)
        };
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and response headers are ignored, and the result depends only on the held
        // format.
        return createExtractors();
    }

    /**
     * Shared parser factory, created once for the class, that both decides support and builds
     * parsers for createExtractors.
     */
    private static final SubtitleParser.Factory DEFAULT = new DefaultSubtitleParserFactory();

    // DefaultMediaSourceFactory keeps its extractor for subtitles no parser supports private (media3
    // has no public equivalent); it is made as it is.
    private static Extractor unknownSubtitlesExtractor(final Format format) {
        // Any reflection failure, such as the class or constructor being absent, becomes
        // IllegalStateException, so createExtractors fails rather than returning null.
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName(
                    "androidx.media3.exoplayer.source.DefaultMediaSourceFactory$UnknownSubtitlesExtractor")
                    .getDeclaredConstructor(Format.class);
            constructor.setAccessible(true);
            return (Extractor) constructor.newInstance(format);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
