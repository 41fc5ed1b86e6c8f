/*
 * Converts between JSON objects and AchievementResponse using streaming reads and writes. fromJson
 * walks the object's keys once and matches each one against a fixed options table. It decodes each
 * value with one of four shared child adapters and keeps the result in a nullable local. The
 * constructor is called only after the whole object is read, so every field must have appeared.
 * toJson writes the same eleven keys back in a fixed order, using the child adapters resolved once
 * from the Moshi passed in.
 */
package com.ixdevia.abookpro.remote.entity.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AchievementResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AchievementResponse>() {
  /**
   * The position of each key here is the index that selectName returns: 0 is type_id and 10 is
   * image_small. The when branches in fromJson depend on this order, so reordering or inserting a
   * key without renumbering them would put values into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type_id", "name",
      "description", "total_units_count", "level_updated", "current_unit_count", "current_level",
      "max_level", "percent", "image", "image_small")

  /**
   * Shared by all five Int properties (typeId, levelUpdated, currentUnitCount, currentLevel,
   * maxLevel), not only the one named in the call.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "typeId")

  /**
   * Shared by the four String properties: name, description, imageUrl and imageSmallUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Built with a boxed Integer value type because Java generic type arguments cannot be primitive.
   * It decodes a JSON object such as {"1": 5, "2": 10} into a two-entry Map<String, Int>.
   */
  private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Int::class.javaObjectType), emptySet(),
      "totalUnitsCount")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "percent")

  /**
   * Capacity 41 is the exact result length: 21 characters for the prefix and its parenthesis, 19
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AchievementResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AchievementResponse {
    // Each local starts as null, so after the loop null means the key never appeared; this is how
    // absent keys are told apart from decoded ones.
    var typeId: Int? = null
    var name: String? = null
    var description: String? = null
    var totalUnitsCount: Map<String, Int>? = null
    var levelUpdated: Int? = null
    var currentUnitCount: Int? = null
    var currentLevel: Int? = null
    var maxLevel: Int? = null
    var percent: Float? = null
    var imageUrl: String? = null
    var imageSmallUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key. A repeated key
      // simply reassigns its local, so the last occurrence wins.
      when (reader.selectName(options)) {
        // If a child adapter returns null for a present key, decoding fails at once with
        // unexpectedNull, which names both the Kotlin property and the JSON key. An absent key is
        // different and is reported only after the loop.
        0 -> typeId = intAdapter.fromJson(reader) ?: throw unexpectedNull("typeId", "type_id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
            "description", reader)
        3 -> totalUnitsCount = mapOfStringIntAdapter.fromJson(reader) ?:
            throw unexpectedNull("totalUnitsCount", "total_units_count", reader)
        4 -> levelUpdated = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("levelUpdated", "level_updated", reader)
        5 -> currentUnitCount = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("currentUnitCount", "current_unit_count", reader)
        6 -> currentLevel = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("currentLevel", "current_level", reader)
        7 -> maxLevel = intAdapter.fromJson(reader) ?: throw unexpectedNull("maxLevel", "max_level",
            reader)
        8 -> percent = floatAdapter.fromJson(reader) ?: throw unexpectedNull("percent", "percent",
            reader)
        9 -> imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageUrl", "image",
            reader)
        10 -> imageSmallUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageSmallUrl",
            "image_small", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value after the skipped name, including any nested
          // object or array, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Closing the object first means the required-field checks below run only on a fully consumed
    // object.
    reader.endObject()
    // Arguments are evaluated in order, and the first local that is still null raises
    // missingProperty. For example, an object lacking only image_small fails on imageSmallUrl.
    return AchievementResponse(
        typeId = typeId ?: throw missingProperty("typeId", "type_id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        description = description ?: throw missingProperty("description", "description", reader),
        totalUnitsCount = totalUnitsCount ?: throw missingProperty("totalUnitsCount",
            "total_units_count", reader),
        levelUpdated = levelUpdated ?: throw missingProperty("levelUpdated", "level_updated",
            reader),
        currentUnitCount = currentUnitCount ?: throw missingProperty("currentUnitCount",
            "current_unit_count", reader),
        currentLevel = currentLevel ?: throw missingProperty("currentLevel", "current_level",
            reader),
        maxLevel = maxLevel ?: throw missingProperty("maxLevel", "max_level", reader),
        percent = percent ?: throw missingProperty("percent", "percent", reader),
        imageUrl = imageUrl ?: throw missingProperty("imageUrl", "image", reader),
        imageSmallUrl = imageSmallUrl ?: throw missingProperty("imageSmallUrl", "image_small",
            reader)
    )
  }

  /**
   * Null is never written as JSON null here; a nullSafe() wrapper must intercept that case before
   * this method runs.
   */
  override fun toJson(writer: JsonWriter, value_: AchievementResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eleven keys are always written in the same order as options, so output from here can be
    // read back by fromJson without raising missingProperty.
    writer.beginObject()
    writer.name("type_id")
    intAdapter.toJson(writer, value_.typeId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("total_units_count")
    mapOfStringIntAdapter.toJson(writer, value_.totalUnitsCount)
    writer.name("level_updated")
    intAdapter.toJson(writer, value_.levelUpdated)
    writer.name("current_unit_count")
    intAdapter.toJson(writer, value_.currentUnitCount)
    writer.name("current_level")
    intAdapter.toJson(writer, value_.currentLevel)
    writer.name("max_level")
    intAdapter.toJson(writer, value_.maxLevel)
    writer.name("percent")
    floatAdapter.toJson(writer, value_.percent)
    writer.name("image")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("image_small")
    stringAdapter.toJson(writer, value_.imageSmallUrl)
    writer.endObject()
  }
}
