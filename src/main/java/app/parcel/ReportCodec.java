/*
 * Reads a JSON object with name, size, uuid and baseAddress into a Crashlytics model built by
 * o_2.a_2. It also rebuilds either an o_2.a_2 or, through n_2.g, another object from a Bundle,
 * supplies a FLAC extractor, and forwards listener and consumer calls. kind chooses the c(Bundle)
 * branch, 0 or anything else, and is also the argument invoke passes to z0.
 */
package app.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.SparseBooleanArray;

import androidx.media3.session.o4_2;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public final class ReportCodec implements androidx.media3.common.Bundleable.Creator, androidx.media3.extractor.ExtractorsFactory, androidx.media3.common.util.Consumer,
        reportjson.ReportJson.ObjectParser, androidx.media3.common.util.ListenerSet.Event {
    public final int kind;

    public ReportCodec(int kind) {
        this.kind = kind;
    }

    public final androidx.media3.extractor.Extractor[] createExtractors() {
        return new androidx.media3.extractor.Extractor[]{new androidx.media3.extractor.flac.FlacExtractor()};
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        com.google.firebase.encoders.DataEncoder dataEncoder = reportjson.ReportJson.DATA_ENCODER;
        // Builder fields map as follows: a to baseAddress, b to size, c to name and d to the
        // decoded uuid text.
        com.google.firebase.crashlytics.internal.model.o_2.a_2 builder =
                new com.google.firebase.crashlytics.internal.model.o_2.a_2();
        jsonReader.beginObject();
        // Keys may come in any order and unknown keys are skipped. This loop requires none of
        // them, so builder.a() receives only the fields that were present.
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "name": {
                    String value = jsonReader.nextString();
                    if (value == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.c = value;
                    break;
                }
                case "size": {
                    // nextLong throws NumberFormatException when the value is not an integer that
                    // fits in a long; the same holds for baseAddress.
                    builder.b = jsonReader.nextLong();
                    break;
                }
                case "uuid": {
                    // Flag 2 is Base64.NO_WRAP. The decoded bytes become a String in the
                    // UTF-8 charset.
                    byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                    builder.d = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
                    break;
                }
                case "baseAddress": {
                    builder.a = jsonReader.nextLong();
                    break;
                }
                default: {
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override
    public final androidx.media3.common.Bundleable c(Bundle bundle) {
        switch (kind) {
            case 0: {
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(androidx.media3.common.o_2.a_2.c);
                androidx.media3.common.o_2.a_2 commands;
                // A missing list gives the shared o_2.a_2.b instance rather than a new empty
                // object.
                if (integerArrayList == null) {
                    commands = androidx.media3.common.o_2.a_2.b;
                } else {
                    SparseBooleanArray array = new SparseBooleanArray();
                    // Each stored int becomes a key marked true, so [1, 5] marks 1 and 5. append
                    // is quickest for ascending keys and still inserts correctly otherwise.
                    for (int i = 0; i < integerArrayList.size(); i++) {
                        array.append(integerArrayList.get(i).intValue(), true);
                    }
                    commands = new androidx.media3.common.o_2.a_2(new androidx.media3.common.g(array));
                }
                return commands;
            }
            default:
                // Every kind other than 0 passes the whole Bundle to n_2.g with null as the second
                // argument.
                return androidx.media3.session.n_2.g(bundle, null);
        }
    }

    @Override
    public final void invoke(Object object) {
        ((androidx.media3.common.o_2.c_2) object).z0(this.kind);
    }

    @Override
    public final void accept(Object object) {
        ((o4_2) object).x0();
    }

    @Override
    public final androidx.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return this.createExtractors();
    }
}
