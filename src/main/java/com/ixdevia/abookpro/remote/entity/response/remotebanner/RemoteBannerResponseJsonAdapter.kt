/*
 * Converts RemoteBannerResponse to and from JSON with Moshi, delegating the single "AnDroid" value
 * to a RemoteAndroid adapter obtained once at construction. Reading scans every key, skips the
 * others, and fails if "AnDroid" is absent or null; writing always emits just that key.
 */
package com.ixdevia.abookpro.remote.entity.response.remotebanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteBannerResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RemoteBannerResponse>() {
    /**
     * selectName returns 0 for "AnDroid" and -1 for any other key; matching is case-sensitive, so
     * "android" is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AnDroid")
    private val remoteAndroidAdapter: JsonAdapter<RemoteAndroid> =
            moshi.adapter<RemoteAndroid>(RemoteAndroid::class.java, emptySet(), "android")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RemoteBannerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteBannerResponse {
        var android: RemoteAndroid? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of being stored, and a repeated key
                    // overwrites the earlier value.
                    android = remoteAndroidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android", "AnDroid", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check runs only after endObject, once the whole object has been
        // consumed.
        return RemoteBannerResponse(
                android = android ?: throw Util.missingProperty("android", "AnDroid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteBannerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AnDroid")
        remoteAndroidAdapter.toJson(writer, value_.android)
        writer.endObject()
    }
}
