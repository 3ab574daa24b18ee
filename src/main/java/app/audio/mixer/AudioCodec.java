/*
 * Builds an AAC encoder from a requested audio format by trying each combination of every
 * parameter's own value and its fallbacks until MediaCodec accepts one.
 * AudioFormatDefaults.parameters lists each key, its type and its fallback values. Of the two
 * INSTANCE functions, the first gives a parameter's fallback count and the second picks that
 * parameter's choice for a given attempt. The first format that configures keeps its codec; if
 * none does, construction fails with IllegalStateException.
 */
package app.audio.mixer;

import android.media.MediaCodec;
import android.media.MediaFormat;

import app.media.encoder.AudioFormatDefaults;

import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ly.img.android.pesdk.backend.utils.FormatFallbackCount;
import ly.img.android.pesdk.backend.utils.FormatFallbackIndex;

public final class AudioCodec {
    public final MediaCodec codec;
    public final MediaFormat format;

    public AudioCodec(MediaFormat mediaFormat) {
        this.format = mediaFormat;
        AudioFormatDefaults audioFormatDefaults = AudioFormatDefaults.INSTANCE;
        MediaFormat mediaFormat2 = this.format;
        FormatFallbackCount fallbackCount = FormatFallbackCount.INSTANCE;
        FormatFallbackIndex fallbackIndex = FormatFallbackIndex.INSTANCE;
        // Example: two parameters with 2 and 1 fallbacks give (2+1)*(1+1) = 6 attempts; with no
        // parameters there is exactly one attempt, carrying only the mime type and input size.
        int length = AudioFormatDefaults.parameters.length;
        // Number of combinations of the original value and every fallback of each parameter
        int combinations = 1;
        for (int i = 0; i < length; i++) {
            combinations *= fallbackCount.invoke(i) + 1;
        }
        int attempt = 0;
        while (attempt < combinations) {
            MediaCodec mediaCodec = null;
            try {
                // A fresh format for each attempt, so values from a failed attempt never carry
                // over.
                MediaFormat mediaFormat3 = new MediaFormat();
                int length2 = AudioFormatDefaults.parameters.length;
                for (int i = 0; i < length2; i++) {
                    Pair pair = AudioFormatDefaults.parameters[i];
                    String key = (String) pair.getFirst();
                    AudioFormatDefaults.FormatParam formatParam = (AudioFormatDefaults.FormatParam) pair.getSecond();
                    // -1 keeps the value of the given format, otherwise it is the index of a fallback
                    int choice = fallbackIndex.invoke(attempt, i);
                    // Only String and Int parameters are handled; any other type raises
                    // NotImplementedError, which is an Error and not an Exception, so it escapes
                    // the retry loop instead of moving on to the next attempt.
                    if (Intrinsics.areEqual(formatParam.type, Reflection.getOrCreateKotlinClass(String.class))) {
                        Object value;
                        if (choice == -1) {
                            value = mediaFormat2.getString(key);
                        } else {
                            value = formatParam.fallbacks[choice];
                        }
                        // A missing string leaves the key unset instead of storing null.
                        if (value != null) {
                            mediaFormat3.setString(key, (String) value);
                        }
                    } else if (Intrinsics.areEqual(formatParam.type, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                        Object value;
                        if (choice == -1) {
                            value = mediaFormat2.getInteger(key);
                        } else {
                            value = formatParam.fallbacks[choice];
                        }
                        if (value != null) {
                            mediaFormat3.setInteger(key, (Integer) value);
                        }
                    } else {
                        throw new NotImplementedError("AutoFallbackRule type is not implemented.");
                    }
                }
                // These are set after the loop, so they override any parameter with the same key.
                mediaFormat3.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
                mediaFormat3.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 32768);
                mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE; a failure here or in
                // createEncoderByType counts as a rejected combination and moves on to the next
                // attempt.
                mediaCodec.configure(mediaFormat3, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            } catch (Exception e) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
                attempt++;
                continue;
            }
            this.codec = mediaCodec;
            return;
        }
        throw new IllegalStateException("AudioEncoder not supported");
    }
}
