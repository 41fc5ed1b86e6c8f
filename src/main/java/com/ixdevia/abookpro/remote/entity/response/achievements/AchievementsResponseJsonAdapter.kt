/*
 * Converts between a JSON object holding an achievements array and AchievementsResponse. fromJson
 * reads the keys in turn and hands the array to a list adapter, which decodes each element through
 * Moshi's adapter for AchievementResponse. The result is built only after the object closes, and
 * toJson writes the single key back.
 */
package com.ixdevia.abookpro.remote.entity.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AchievementsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AchievementsResponse>() {
  /**
   * achievements is the only known key, at index 0; every other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("achievements")

  /**
   * Each array item goes through the adapter Moshi resolves for AchievementResponse, so a bad or
   * incomplete item fails the whole list.
   */
  private val listOfAchievementResponseAdapter: JsonAdapter<List<AchievementResponse>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      AchievementResponse::class.java), emptySet(), "achievements")

  /**
   * Capacity 42 is 21 prefix characters, 20 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AchievementsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AchievementsResponse {
    var achievements: List<AchievementResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for achievements throws unexpectedNull at once, while an empty array [] is
        // accepted and yields an empty list.
        0 -> achievements = listOfAchievementResponseAdapter.fromJson(reader) ?:
            throw unexpectedNull("achievements", "achievements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole unknown value, nested content included, before the loop
          // checks hasNext again.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input without the achievements key, such as {}, reaches here with a null local and fails
    // with missingProperty.
    return AchievementsResponse(
        achievements = achievements ?: throw missingProperty("achievements", "achievements",
            reader)
    )
  }

  /**
   * Null input throws rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: AchievementsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("achievements")
    listOfAchievementResponseAdapter.toJson(writer, value_.achievements)
    writer.endObject()
  }
}
