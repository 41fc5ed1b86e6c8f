/*
 * Holds small Media3 and Firebase adapters: JSON values read through ReportJson.readValue, an m_2
 * rebuilt from a Bundle, an MP3 extractor factory, listener and consumer callbacks, and a
 * continuation returning -1. kind is read only by accept, where 4 calls q() and every other value
 * calls z().
 */
package app.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.media3.session.i4_2;
import androidx.media3.session.o4_2;

import java.io.IOException;
import java.util.Map;

public final class ParamCodec implements androidx.media3.common.Bundleable.Creator, androidx.media3.extractor.ExtractorsFactory,
        androidx.media3.common.util.ListenerSet.Event, androidx.media3.common.util.Consumer, reportjson.ReportJson.ObjectParser, tasks.Continuation {
    public final int kind;

    public ParamCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return reportjson.ReportJson.readValue(jsonReader);
    }

    @Override
    public final androidx.media3.common.Bundleable c(Bundle bundle) {
        // The int under p_2.a, which defaults to -1 when absent, is compared with 1, and the
        // result is handed to p_2.o before the float is read.
        com.google.android.play.core.appupdate.p_2.o(bundle.getInt(androidx.media3.common.p_2.a, -1) == 1);
        float f = bundle.getFloat(androidx.media3.common.m_2.v, -1.0F);
        // A missing float and a stored -1.0F both select the no-argument constructor, so -1.0F
        // itself cannot be carried through.
        return f == -1.0F ? new androidx.media3.common.m_2() : new androidx.media3.common.m_2(f);
    }

    public final androidx.media3.extractor.Extractor[] createExtractors() {
        return new androidx.media3.extractor.Extractor[]{new androidx.media3.extractor.mp3.Mp3Extractor()};
    }

    @Override
    public final void invoke(Object object) {
        ((androidx.media3.common.o_2.c_2) object).x();
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 4:
                ((o4_2) object).q();
                return;
            default:
                {
                    o4_2 impl = (o4_2) object;
                    int ignored = i4_2.z;
                    impl.z();
                    return;
                }
        }
    }

    @Override
    public final Object then(tasks.Task task) {
        Object ignored = defaults.Defaults.VALUE;
        // Whatever the task's outcome, the continuation returns the boxed Integer -1.
        return -1;
    }

    @Override
    public final androidx.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return this.createExtractors();
    }
}
