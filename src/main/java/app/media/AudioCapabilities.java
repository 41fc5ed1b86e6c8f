/*
 * Describes which audio encodings and how many channels an output supports, and maps a media
 * Format to an encoding plus an AudioTrack channel configuration, or to null when that is not
 * possible. getEncodingAndChannelConfig gets the encoding from the MIME type and may swap it for a
 * fallback encoding. It then checks the encoding against the sorted supportedEncodings and settles
 * a channel count from the format, from a direct-playback probe on API 29 and newer, or from a
 * fixed table. AudioApi29Helper does the probing through AudioTrack.isDirectPlaybackSupported.
 */
package app.media;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Pair;

import androidx.media3.common.Format;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Ints;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;

import java.util.Arrays;
import java.util.Iterator;

public final class AudioCapabilities {
    /**
     * Keys are the only encodings getEncodingAndChannelConfig accepts, and values are the channel
     * counts used before API 29. An encoding absent from this map gives null.
     */
    public static final ImmutableMap<Integer, Integer> ENCODING_TO_CHANNEL_COUNT = ImmutableMap.<Integer, Integer>builderWithExpectedSize(4).put(5, 6).put(17, 6).put(7, 6).put(18, 6).put(6, 8).put(8, 8).put(14, 8).build();
    /**
     * Both presets allow up to 8 channels and differ only in the encodings they list.
     */
    public static final AudioCapabilities STEREO_CAPABILITIES = new AudioCapabilities(8, new int[]{2});
    public static final AudioCapabilities SURROUND_CAPABILITIES = new AudioCapabilities(8, new int[]{2, 5, 6});
    public final int maxChannelCount;
    /**
     * Kept sorted by the constructor, because the Arrays.binarySearch checks below rely on sorted
     * input.
     */
    public final int[] supportedEncodings;

    public final Pair<Integer, Integer> getEncodingAndChannelConfig(Format format) {
        int maxChannelCount;
        int maxChannelCount2;
        String str = format.sampleMimeType;
        // Throws NullPointerException when the format has no sample MIME type.
        str.getClass();
        int encoding = MimeTypes.getEncoding(str, format.codecs);
        if (!ENCODING_TO_CHANNEL_COUNT.containsKey(Integer.valueOf(encoding))) {
            return null;
        }
        // Falls back from 18 to 6, and from 8 to 7, when the output lacks the first encoding. For
        // example, encoding 18 on an output listing {2, 5, 6} continues as 6.
        if (encoding == 18 && Arrays.binarySearch(this.supportedEncodings, 18) < 0) {
            encoding = 6;
        } else if (encoding == 8 && Arrays.binarySearch(this.supportedEncodings, 8) < 0) {
            encoding = 7;
        }
        if (Arrays.binarySearch(this.supportedEncodings, encoding) < 0) {
            return null;
        }
        // A known channel count is used only if it does not exceed maxChannelCount. An unknown
        // count, or encoding 18, is derived from the output instead, with a missing sample rate
        // treated as 48000.
        if (format.channelCount == -1 || encoding == 18) {
            int i = format.sampleRate;
            if (i == -1) {
                i = 48000;
            }
            if (Util.SDK_INT >= 29) {
                maxChannelCount = AudioApi29Helper.getMaxChannelCount(encoding, i);
            } else {
                // Before API 29 the count comes from the table; for example, encoding 6 gives 8
                // channels.
                maxChannelCount2 = ENCODING_TO_CHANNEL_COUNT.getOrDefault(Integer.valueOf(encoding), 0).intValue();
                maxChannelCount = maxChannelCount2;
            }
        } else {
            maxChannelCount = format.channelCount;
            if (maxChannelCount > this.maxChannelCount) {
                return null;
            }
        }
        // On API 28 and lower, 7 channels become 8 and 3 to 5 become 6, so a 5-channel stream is
        // configured as 6.
        if (Util.SDK_INT <= 28) {
            if (maxChannelCount == 7) {
                maxChannelCount = 8;
            } else if (maxChannelCount == 3 || maxChannelCount == 4 || maxChannelCount == 5) {
                maxChannelCount = 6;
            }
        }
        // On one device matched by name, at API 26 and lower, mono is raised to stereo.
        if (Util.SDK_INT <= 26 && "fugu".equals(Util.DEVICE) && maxChannelCount == 1) {
            maxChannelCount = 2;
        }
        int channelConfig = Util.getAudioTrackChannelConfig(maxChannelCount);
        // A count with no AudioTrack channel configuration maps to 0, which yields null.
        if (channelConfig == 0) {
            return null;
        }
        return Pair.create(Integer.valueOf(encoding), Integer.valueOf(channelConfig));
    }

    public static final class AudioApi29Helper {
        public static final AudioAttributes AUDIO_ATTRIBUTES = new AudioAttributes.Builder().setUsage(1).setContentType(3).setFlags(0).build();

        /**
         * Probes every table encoding at 48000 Hz with a fixed channel mask and keeps those
         * supported for direct playback. Encoding 2 is always appended, so the result is never
         * empty. The constructor sorts it later.
         */
        public static int[] getSupportedEncodings() {
            ImmutableList.Builder<Integer> builder = new ImmutableList.Builder<>();
            Iterator<Integer> iterator = AudioCapabilities.ENCODING_TO_CHANNEL_COUNT.keySet().iterator();
            while (iterator.hasNext()) {
                int intValue = iterator.next().intValue();
                if (AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setChannelMask(12).setEncoding(intValue).setSampleRate(48000).build(), AUDIO_ATTRIBUTES)) {
                    builder.add(Integer.valueOf(intValue));
                }
            }
            builder.add(2);
            return Ints.toArray(builder.build());
        }

        /**
         * Tries 8 channels down to 1 and returns the first count that direct playback supports for
         * the encoding and sample rate, or 0 if none does. For example, an output taking 6
         * channels but not 7 or 8 returns 6.
         */
        public static int getMaxChannelCount(int i, int i2) {
            for (int i3 = 8; i3 > 0; i3--) {
                if (AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(i).setSampleRate(i2).setChannelMask(Util.getAudioTrackChannelConfig(i3)).build(), AUDIO_ATTRIBUTES)) {
                    return i3;
                }
            }
            return 0;
        }
    }

    public AudioCapabilities(int i, int[] iArr) {
        // Copies the array before sorting so the caller's array is not reordered. A null array
        // means no encodings.
        if (iArr != null) {
            int[] copyOf = Arrays.copyOf(iArr, iArr.length);
            this.supportedEncodings = copyOf;
            Arrays.sort(copyOf);
        } else {
            this.supportedEncodings = new int[0];
        }
        this.maxChannelCount = i;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AudioCapabilities) {
                AudioCapabilities audioCapabilities = (AudioCapabilities) obj;
                // Equal objects need the same sorted encodings and the same max channel count, the
                // two fields hashCode combines.
                if (Arrays.equals(this.supportedEncodings, audioCapabilities.supportedEncodings) && this.maxChannelCount == audioCapabilities.maxChannelCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.supportedEncodings) * 31 + this.maxChannelCount;
    }

    public final String toString() {
        return "AudioCapabilities[maxChannelCount=" + this.maxChannelCount + ", supportedEncodings=" + Arrays.toString(this.supportedEncodings) + "]";
    }
}
