package media;

import androidx.media3.common.Metadata;

/**
 * Stand-in for Media3's metadata decoder interface, under the name the tasks copy implements:
 * turns one input buffer into {@link Metadata}, or null when there is nothing to decode.
 */
public interface MetadataReader {

	Metadata decodeMetadata(MetadataInput inputBuffer);
}
