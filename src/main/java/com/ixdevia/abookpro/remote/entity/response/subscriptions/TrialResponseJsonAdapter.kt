/*
 * Converts TrialResponse to and from JSON objects keyed by "is-trial", "start-trial-date" and
 * "end-trial-date". fromJson walks the object once. It matches each name against options and hands
 * each value to a Boolean or nullable Long adapter taken from the Moshi instance. It builds the
 * result only after endObject. toJson writes the three names in a fixed order through the same
 * adapters.
 */
package com.ixdevia.abookpro.remote.entity.response.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class TrialResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrialResponse>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is the flag, and 1 and 2 are the
   * dates.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is-trial", "start-trial-date",
      "end-trial-date")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isTrial")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "startTrialDate")

  public override fun toString(): String =
      buildString(35) {
        append("GeneratedJsonAdapter(").append("TrialResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): TrialResponse {
    var isTrial: Boolean? = null
    var startTrialDate: Long? = null
    var endTrialDate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the flag fails here, because the property's type does not
        // allow null.
        0 -> isTrial = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTrial",
            "is-trial", reader)
        1 -> startTrialDate = nullableLongAdapter.fromJson(reader)
        2 -> endTrialDate = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing flag fails only now, after the whole object has been read; absent dates simply
    // stay null.
    return TrialResponse(
        isTrial = isTrial ?: throw Util.missingProperty("isTrial", "is-trial", reader),
        startTrialDate = startTrialDate,
        endTrialDate = endTrialDate,
    )
  }

  /**
   * Throws on a null value rather than writing a JSON null; each field goes through the same
   * adapter used for reading.
   */
  public override fun toJson(writer: JsonWriter, value: TrialResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is-trial")
    booleanAdapter.toJson(writer, value.isTrial)
    writer.name("start-trial-date")
    nullableLongAdapter.toJson(writer, value.startTrialDate)
    writer.name("end-trial-date")
    nullableLongAdapter.toJson(writer, value.endTrialDate)
    writer.endObject()
  }
}
