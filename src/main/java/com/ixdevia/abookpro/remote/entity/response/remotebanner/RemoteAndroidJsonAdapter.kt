/*
 * Reads and writes a RemoteAndroid as a JSON object. fromJson walks the object once, matches each
 * key against options by position and keeps its value in a local nullable variable. It builds the
 * RemoteAndroid only after endObject, throwing for any required field that is still null, and it
 * skips unknown keys. toJson emits all twelve keys in a fixed order. Both directions share two
 * String adapters from the Moshi instance: one accepts null for the background images and one
 * rejects null for the rest.
 */
package com.ixdevia.abookpro.remote.entity.response.remotebanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonErrors

class RemoteAndroidJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteAndroid>() {
    /**
     * Each name's position is the index selectName returns, so the when branches 0 to 11 in
     * fromJson must follow this order; inserting or reordering a name without renumbering them
     * would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "smallBgImage",
            "mediumBgImage",
            "largeBgImage",
            "image",
            "adLink",
            "title",
            "description",
            "textButton",
            "bannerColor",
            "buttonColor",
            "button_text_color",
            "text_color")

    /**
     * Used for the three background image keys, where a JSON null and an absent key both leave the
     * field null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "smallBgImage")

    /**
     * Used for all nine required keys, even though it is looked up with the image name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "image")

    /**
     * The capacity of 35 matches the result: 21 prefix characters, 13 for RemoteAndroid and 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("RemoteAndroid").append(')')
        }

    public override fun fromJson(reader: JsonReader): RemoteAndroid {
        var smallBgImage: String? = null
        var mediumBgImage: String? = null
        var largeBgImage: String? = null
        var image: String? = null
        var adLink: String? = null
        var title: String? = null
        var description: String? = null
        var textButton: String? = null
        var bannerColor: String? = null
        var buttonColor: String? = null
        var buttonTextColor: String? = null
        var textColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; both the name and its value are
            // skipped, so extra fields do not make parsing fail.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here: a JSON null stores null, and a repeated key
                // overwrites the earlier value.
                0 -> smallBgImage = nullableStringAdapter.fromJson(reader)
                1 -> mediumBgImage = nullableStringAdapter.fromJson(reader)
                2 -> largeBgImage = nullableStringAdapter.fromJson(reader)
                // A JSON null fails immediately, naming the property and its JSON key; an absent
                // key is caught later, when the object is built.
                3 -> image = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("image",
                        "image", reader)
                4 -> adLink = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("adLink",
                        "adLink", reader)
                5 -> title = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("title",
                        "title", reader)
                6 -> description = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("description",
                        "description", reader)
                7 -> textButton = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("textButton",
                        "textButton", reader)
                8 -> bannerColor = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("bannerColor",
                        "bannerColor", reader)
                9 -> buttonColor = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("buttonColor",
                        "buttonColor", reader)
                // The first argument is the Kotlin property name and the second is the snake_case
                // JSON key, so the error reports both.
                10 -> buttonTextColor = stringAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("buttonTextColor", "button_text_color", reader)
                11 -> textColor = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("textColor",
                        "text_color", reader)
            }
        }
        reader.endObject()
        // Runs after endObject, so a missing required key is reported only once the whole object
        // has been consumed; for example, an object that lacks adLink but has every other key
        // throws missingProperty for adLink.
        return RemoteAndroid(
            smallBgImage = smallBgImage,
            mediumBgImage = mediumBgImage,
            largeBgImage = largeBgImage,
            image = image ?: throw JsonErrors.missingProperty("image", "image", reader),
            adLink = adLink ?: throw JsonErrors.missingProperty("adLink", "adLink", reader),
            title = title ?: throw JsonErrors.missingProperty("title", "title", reader),
            description = description ?: throw JsonErrors.missingProperty("description", "description", reader),
            textButton = textButton ?: throw JsonErrors.missingProperty("textButton", "textButton", reader),
            bannerColor = bannerColor ?: throw JsonErrors.missingProperty("bannerColor", "bannerColor", reader),
            buttonColor = buttonColor ?: throw JsonErrors.missingProperty("buttonColor", "buttonColor", reader),
            buttonTextColor = buttonTextColor ?: throw JsonErrors.missingProperty("buttonTextColor", "button_text_color",
                    reader),
            textColor = textColor ?: throw JsonErrors.missingProperty("textColor", "text_color", reader)
        )
    }

    /**
     * This adapter accepts only non-null values; wrapping it with nullSafe() makes it write a JSON
     * null for a null value.
     */
    public override fun toJson(writer: JsonWriter, value_: RemoteAndroid?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null background image is still passed to the writer, which writes or drops the key
        // according to its serializeNulls setting.
        writer.name("smallBgImage")
        nullableStringAdapter.toJson(writer, value_.smallBgImage)
        writer.name("mediumBgImage")
        nullableStringAdapter.toJson(writer, value_.mediumBgImage)
        writer.name("largeBgImage")
        nullableStringAdapter.toJson(writer, value_.largeBgImage)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("adLink")
        stringAdapter.toJson(writer, value_.adLink)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("textButton")
        stringAdapter.toJson(writer, value_.textButton)
        writer.name("bannerColor")
        stringAdapter.toJson(writer, value_.bannerColor)
        writer.name("buttonColor")
        stringAdapter.toJson(writer, value_.buttonColor)
        writer.name("button_text_color")
        stringAdapter.toJson(writer, value_.buttonTextColor)
        writer.name("text_color")
        stringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }
}
