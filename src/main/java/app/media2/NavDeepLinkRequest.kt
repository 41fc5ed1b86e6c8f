/*
 * Implements media3's ProgressiveMediaExtractor: it picks one Extractor for a progressive stream
 * and forwards seeks and reads to it. The same class also carries an intent's uri, action and MIME
 * type for display. kind tells the two uses apart. With kind 0, uri holds the ExtractorsFactory,
 * action the chosen Extractor and mimeType the current ExtractorInput. init must run before seek
 * or read, and release drops the extractor so the next init sniffs again.
 */
package app.media2

import android.content.Intent
import android.net.Uri
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import androidx.media3.common.util.Assertions
import androidx.media3.common.DataReader
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.mp3.Mp3Extractor
import java.io.EOFException
import java.io.IOException

class NavDeepLinkRequest : ProgressiveMediaExtractor {

    /**
     * Set to 1 by both intent-style constructors and to 0 by the factory constructor; toString
     * formats the fields only when it is 1.
     */
    @JvmField var kind: Int
    @JvmField val uri: Any?
    @JvmField var action: Any? = null
    @JvmField var mimeType: Any? = null

    constructor(intent: Intent) {
        kind = 1
        uri = intent.data
        action = intent.action
        mimeType = intent.type
    }

    constructor(uri: Uri?, action: String?, mimeType: String?) {
        this.kind = 1
        this.uri = uri
        this.action = action
        this.mimeType = mimeType
    }
    /**
     * Leaves action null, which is what makes the first init choose an extractor.
     */
    constructor(factory: ExtractorsFactory?) {
        kind = 0
        uri = factory
    }

    @Throws(IOException::class)
    override fun init(
        input: DataReader,
        uri: Uri,
        map: Map<String, List<String>>,
        position: Long,
        length: Long,
        output: ExtractorOutput
    ) {
        // Every init replaces the input, even when an extractor is already chosen, so later reads
        // go through the new reader.
        val extractorInput = DefaultExtractorInput(input, position, length)
        mimeType = extractorInput
        // With an extractor kept from an earlier init, no factory lookup or sniffing is repeated.
        if (action != null) {
            return
        }
        val extractors = (this.uri as ExtractorsFactory?)!!.createExtractors(uri, map)
        // A lone candidate is used without sniffing, so an unreadable stream only fails once it is
        // read.
        if (extractors.size == 1) {
            action = extractors[0]
        } else {
            for (extractor in extractors) {
                try {
                    // Sniffing only peeks at the input. On a match, the peek position is reset so
                    // the chosen extractor starts reading at position.
                    if (extractor.sniff(extractorInput!!)) {
                        action = extractor
                        extractorInput!!.resetPeekPosition()
                        break
                    }
                } catch (eofException: EOFException) {
                    // Do nothing.
                } finally {
                    // A failed sniff must leave the read position where it started.
                    Assertions.checkState(action != null || extractorInput!!.position == position)
                    // Runs after every candidate, matched or not, so each sniff starts peeking
                    // from the same point.
                    extractorInput!!.resetPeekPosition()
                }
            }
            // Example: two candidates A and B that both reject the stream give "None of the
            // available extractors (A, B) could read the stream."
            if (action == null) {
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                throw UnrecognizedInputFormatException(
                    "None of the available extractors (" +
                            names.toString() +
                            ") could read the stream.",
                    uri
                )
            }
        }
        (action as Extractor?)!!.init(output)
    }


    override fun getCurrentInputPosition(): Long {
        // Returns -1 before the first init, when no input exists yet.
        return (mimeType as ExtractorInput?)?.position ?: -1
    }

    override fun release() {
        (action as Extractor?)?.release()
        // Clearing the extractor lets the next init choose again from the factory.
        action = null
    }

    /**
     * Does nothing unless the chosen extractor is an Mp3Extractor.
     */
    override fun disableSeekingOnMp3Streams() {
        (action as? Mp3Extractor)?.disableSeeking()
    }

    override fun seek(position: Long, seekTimeUs: Long) {
        (action as Extractor?)!!.seek(position, seekTimeUs)
    }

    @Throws(IOException::class)
    override fun read(positionHolder: PositionHolder): Int {
        // Both the extractor and the input must already be set by init; otherwise the !! throws
        // NullPointerException.
        return (action as Extractor?)!!.read((mimeType as ExtractorInput?)!!, positionHolder)
    }

    override fun toString() =
        when (kind) {
            1 -> StringBuilder("NavDeepLinkRequest{")
                .apply {
                    val uri = this@NavDeepLinkRequest.uri as Uri?
                    uri?.let { append(" uri=${uri}") }
                    action?.let { append(" action=${action as String}") }
                    mimeType?.let { append(" mimetype=${mimeType as String}") }
                }
                .append(" }")
                .toString()
            else -> super.toString()
        }
}
