package app.dispatch;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.session.MediaControllerImplLegacy;
import androidx.media3.session.e2_2;
import androidx.media3.session.j4_2;
import androidx.media3.session.n1_2;
import androidx.media3.session.n_2;
import androidx.media3.session.s2_2;
import androidx.media3.session.u2_2;
import androidx.media3.session.w1_2;

import androidx.media3.common.util.Assertions;
import com.google.common.util.concurrent.o_2;

import decoder.DecoderFactory;
import decoding.DecodingExtractor;
import extractor.Extractor;
import extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

import tasks2.ListenerDispatcher;

/**
 * One class serves several callback interfaces. payload must be a PlaybackState, a List or a
 * MediaControllerImplLegacy.c_2 for invoke, depending on kind. It must be an e2_2 for apply and an
 * h_2 for createExtractors.
 */
public final class ControllerResultAdapter implements ListenerDispatcher.ListenerCallback,
        ExtractorsFactory, w1_2.a_2, com.google.common.util.concurrent.c_2,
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
                ((androidx.media3.common.o_2.c_2) obj).u(((MediaControllerImplLegacy.c_2)src).a.Q);
            }
        }
    }

    @Override
    public final void f(n1_2 mediaController) {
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
        session.g();
    }

    @Override
    public final com.google.common.util.concurrent.l_2 apply(Object obj) {
        e2_2 owner = (e2_2) payload;
        n_2 libraryResult = (n_2) obj;
        owner.getClass();
        Assertions.checkNotNull(libraryResult, "LibraryResult must not be null");
        o_2 resultFuture = new o_2();
        // A non-zero result code or a missing value completes the future with null instead of
        // failing it.
        if (libraryResult.a != 0 || libraryResult.c == null) {
            resultFuture.k(null);
        } else {
            androidx.media3.common.k_2 mediaItem =
                    (androidx.media3.common.k_2) libraryResult.c;
            byte[] artworkData = mediaItem.v.O;
            if (artworkData == null) {
                // Without artwork data the future completes at once and no bitmap is decoded.
                resultFuture.k(j4_2.c(mediaItem, null));
            } else {
                com.google.common.util.concurrent.l_2<Bitmap> bitmapFuture = owner.R.m.b(artworkData);
                // On this path resultFuture is left pending, and the listeners attached to the two
                // futures are left to complete it.
                resultFuture.l(new CallbackRunnable(3, resultFuture, bitmapFuture), com.google.common.util.concurrent.n_2.a());
                bitmapFuture.l(new androidx.emoji2.text.g(1, bitmapFuture, resultFuture, mediaItem), com.google.common.util.concurrent.n_2.a());
            }
        }
        return resultFuture;
    }

    /**
     * Always returns exactly one extractor. It is a DecodingExtractor when DEFAULT supports the
     * format, else d_2.b_2 built on the same format.
     */
    public final Extractor[] createExtractors() {
        return new Extractor[] {
            DecoderFactory.DEFAULT.supportsFormat((androidx.media3.common.h_2) payload)?
        new DecodingExtractor(DecoderFactory.DEFAULT.createDecoder((androidx.media3.common.h_2) payload), (androidx.media3.common.h_2) payload):
        new androidx.media3.exoplayer.source.d_2.b_2((androidx.media3.common.h_2) payload)
        };
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and the headers are ignored, so every input gets the same extractors.
        return createExtractors();
    }
}
