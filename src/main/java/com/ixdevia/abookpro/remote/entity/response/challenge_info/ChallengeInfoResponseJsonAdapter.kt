/*
 * Converts between a challenge-info JSON object and ChallengeInfoResponse using Moshi, mapping
 * snake_case keys such as challenge_end_date onto the Kotlin properties. The constructor gets one
 * delegate adapter per property type from the given Moshi. Both fromJson and toJson pass each
 * value through those delegates, so the nested opponent, report statuses and book use whatever
 * adapters Moshi supplies. All six properties are nullable, so an absent or null key gives null
 * instead of an error.
 */
package com.ixdevia.abookpro.remote.entity.response.challenge_info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChallengeInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChallengeInfoResponse>() {
    /**
     * Each name's position here is the index selectName returns in fromJson, so adding or
     * reordering a key means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "opponent", "opponent_report_status", "challenge_end_date", "book",
            "participant_report_status")

    /**
     * Long::class.javaObjectType asks for the boxed Long so that null can be read and written; the
     * trailing string only names the property in Moshi's error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    private val nullableOpponentResponseAdapter: JsonAdapter<OpponentResponse?> =
            moshi.adapter(OpponentResponse::class.java, emptySet(), "opponent")

    private val nullableOpponentReportStatusResponseAdapter:
            JsonAdapter<OpponentReportStatusResponse?> =
            moshi.adapter(OpponentReportStatusResponse::class.java, emptySet(),
                    "opponentReportStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "challengeEndDate")

    private val nullableBookResponseAdapter: JsonAdapter<BookResponse?> =
            moshi.adapter(BookResponse::class.java, emptySet(), "book")

    private val nullableParticipantReportStatusResponseAdapter:
            JsonAdapter<ParticipantReportStatusResponse?> =
            moshi.adapter(ParticipantReportStatusResponse::class.java, emptySet(),
                    "participantReportStatus")

    /**
     * The capacity 43 is the exact length of the result: 21 characters for GeneratedJsonAdapter(,
     * 21 for ChallengeInfoResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChallengeInfoResponse").append(')')
    }

    /**
     * Keys may arrive in any order. Each local stays null until its key is seen, and a repeated
     * key overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): ChallengeInfoResponse {
        var id: Long? = null
        var opponent: OpponentResponse? = null
        var opponentReportStatus: OpponentReportStatusResponse? = null
        var challengeEndDate: String? = null
        var book: BookResponse? = null
        var participantReportStatus: ParticipantReportStatusResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> opponent = nullableOpponentResponseAdapter.fromJson(reader)
                2 ->
                    opponentReportStatus = nullableOpponentReportStatusResponseAdapter.fromJson(
                            reader)
                3 -> challengeEndDate = nullableStringAdapter.fromJson(reader)
                4 -> book = nullableBookResponseAdapter.fromJson(reader)
                5 ->
                    participantReportStatus =
                            nullableParticipantReportStatusResponseAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // whole value, including nested objects or arrays, must be skipped to keep the
                    // reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChallengeInfoResponse(
                id = id,
                opponent = opponent,
                opponentReportStatus = opponentReportStatus,
                challengeEndDate = challengeEndDate,
                book = book,
                participantReportStatus = participantReportStatus
        )
    }

    /**
     * All six keys are written on each call. For a null property the delegate writes a JSON null,
     * which the writer may drop along with its name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, `value`: ChallengeInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("opponent")
        nullableOpponentResponseAdapter.toJson(writer, value.opponent)
        writer.name("opponent_report_status")
        nullableOpponentReportStatusResponseAdapter.toJson(writer, value.opponentReportStatus)
        writer.name("challenge_end_date")
        nullableStringAdapter.toJson(writer, value.challengeEndDate)
        writer.name("book")
        nullableBookResponseAdapter.toJson(writer, value.book)
        writer.name("participant_report_status")
        nullableParticipantReportStatusResponseAdapter.toJson(writer, value.participantReportStatus)
        writer.endObject()
    }
}
