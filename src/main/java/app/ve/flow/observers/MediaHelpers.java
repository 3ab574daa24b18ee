/*
 * Turns audio effect descriptions into per-uuid filter pipelines, and adds helpers for YUV frame
 * textures, fragment lookup and WAV output. buildFadeEffects and buildTempoEffects each build
 * FormatterInfo entries, each holding a time range and a filter string, then pass them through
 * groupByUuid to get one pipeline per effect uuid. allocateTextures must run before
 * uploadFrameTextures on the same texture array, and both pick the plane layout from the same
 * colorFormat check. The fragment helpers read the activity's support fragment manager, and
 * writeWav builds its header fields with the little-endian converters at the bottom.
 */
package app.ve.flow.observers;

import android.opengl.GLES30;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenriro.sdk.core.domain.Rational;
import com.fenriro.sdk.ve.media.DecodeParams;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.ranges.RangesKt;

import app.media.decode.AudioFormatterPipeline;
import app.media.decode.EffectGroupBase;
import app.media.decode.EntryConverter;
import app.media.decode.FormatterInfo;
import app.media.decode.SpeedComparator;
import app.timeline.SpeedTimedEffect;
import app.playback.audio.EffectInfo2;

public final class MediaHelpers {
    // Groups the formatters by effect uuid; each non-empty group becomes a sorted pipeline
    public static final Map<ParcelUuid, AudioFormatterPipeline> groupByUuid(List<FormatterInfo> formatters) {
        List group;
        // A LinkedHashMap keeps uuids in the order they are first seen, so the returned map also
        // iterates in input order.
        LinkedHashMap map = new LinkedHashMap();
        for (FormatterInfo formatter : formatters) {
            ParcelUuid key = formatter.getUuid();
            Object existingGroup = map.get(key);
            if (existingGroup == null) {
                ArrayList arrayList = new ArrayList();
                map.put(key, arrayList);
                group = arrayList;
            } else {
                group = (List) existingGroup;
            }
            group.add(formatter);
        }
        LinkedHashMap nonEmptyGroups = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!((List) entry.getValue()).isEmpty()) {
                nonEmptyGroups.put(entry.getKey(), entry.getValue());
            }
        }
        // mapCapacity sizes the map for the number of groups up front, so filling it does not
        // force a rehash.
        Map pipelines = new LinkedHashMap(MapsKt.mapCapacity(nonEmptyGroups.size()));
        for (Map.Entry entry : (Set<Map.Entry>) nonEmptyGroups.entrySet()) {
            Object key = entry.getKey();
            Iterable groupFormatters = (Iterable) entry.getValue();
            // Sorting runs per group, so formatters of different uuids never mix in one pipeline.
            AudioFormatterPipeline audioFormatterPipeline = new AudioFormatterPipeline(CollectionsKt.sortedWith(groupFormatters, new EntryConverter<>()));
            pipelines.put(key, audioFormatterPipeline);
        }
        return pipelines;
    }

    /**
     * Each effect yields at most one fade-in and one fade-out formatter, and a zero duration skips
     * that fade. Both fades of an effect share its uuid, so they end up in the same pipeline.
     */
    public static final Map<ParcelUuid, EffectGroupBase> buildFadeEffects(List<? extends EffectInfo2> effects) {
        ArrayList speedEffects = new ArrayList();
        for (EffectInfo2 effectInfo : effects) {
            ListBuilder result = new ListBuilder();
            long fadeInMs = effectInfo.getFadeEffect().getFadeInDurationMs();
            if (fadeInMs != 0) {
                ParcelUuid uuid = effectInfo.getUuid();
                // For a 500 ms fade-in the range is 0 to 500/1000 and the filter is
                // "afade=t=in:d=500ms".
                result.add(new FormatterInfo(uuid, new Rational(0), new Rational(fadeInMs, 1000), "afade=t=in:d=" + fadeInMs + "ms"));
            }
            long fadeOutMs = effectInfo.getFadeEffect().getFadeOutDurationMs();
            if (fadeOutMs != 0) {
                // The fade-out is anchored to the end of the effect's normal-speed duration: a
                // 4000 ms effect with a 1000 ms fade-out starts fading at 3000 ms.
                long fadeStartMs = effectInfo.getNormalSpeedEffectDurationMs() - fadeOutMs;
                // The Long.MAX_VALUE end leaves the fade-out range open, so it lasts to the end of
                // the effect.
                result.add(new FormatterInfo(effectInfo.getUuid(), new Rational(fadeStartMs, 1000), new Rational(Long.MAX_VALUE), "afade=t=out:st=" + fadeStartMs + "ms:d=" + fadeOutMs + "ms"));
            }
            CollectionsKt.addAll(speedEffects, CollectionsKt.build(result));
        }
        return (Map<ParcelUuid, EffectGroupBase>) (Map) groupByUuid(speedEffects);
    }

    /**
     * Checks every speed range against every effect and adds an atempo formatter wherever the two
     * overlap. Times are converted to offsets from the effect's timeline start and clipped to the
     * effect's normal-speed duration.
     */
    public static final Map<ParcelUuid, EffectGroupBase> buildTempoEffects(List<? extends EffectInfo2> effects, Iterable<SpeedTimedEffect> speed) {
        Object formatter;
        // Speed ranges are visited in SpeedComparator order, which sets the order formatters are
        // collected in before grouping.
        Iterable sortedSpeed = CollectionsKt.sortedWith(speed, new SpeedComparator<>());
        ArrayList tempoEffects = new ArrayList();
        for (Object element : sortedSpeed) {
            SpeedTimedEffect speedEffect = (SpeedTimedEffect) element;
            ArrayList effectFormatters = new ArrayList();
            for (EffectInfo2 effect : effects) {
                long range = effect.getStartOnTimelineMs();
                long itRange = effect.getNormalSpeedEffectDurationMs() + range;
                // Only effects overlapping the speed range get a tempo formatter
                if (speedEffect.getEndTotal() < effect.getStartOnTimelineMs() || itRange < speedEffect.getStartTotal()) {
                    formatter = null;
                } else {
                    ParcelUuid uuid = effect.getUuid();
                    // Example: effect starts at 2000 with duration 3000, speed spans 1000 to 4000;
                    // start is max(1000 - 2000, 0) = 0.
                    Rational rational = new Rational(RangesKt.coerceAtLeast(speedEffect.getStartTotal() - effect.getStartOnTimelineMs(), 0L), 1000);
                    long endMs = speedEffect.getEndTotal();
                    // Continuing the example, end is min(4000 - 2000, 3000) = 2000, giving range 0
                    // to 2000/1000.
                    formatter = new FormatterInfo(uuid, rational, new Rational(RangesKt.coerceAtMost(endMs - effect.getStartOnTimelineMs(), effect.getNormalSpeedEffectDurationMs()), 1000), "atempo=" + speedEffect.getSpeed());
                }
                if (formatter != null) {
                    effectFormatters.add(formatter);
                }
            }
            CollectionsKt.addAll(tempoEffects, (Iterable) effectFormatters);
        }
        return (Map<ParcelUuid, EffectGroupBase>) (Map) groupByUuid(tempoEffects);
    }

    // Color format 19 is planar YUV (three R8 planes), otherwise Y plane plus interleaved RG8 UV plane
    public static void allocateTextures(DecodeParams params, int[] textures) {
        int w = params.width;
        int h = params.height;
        if (!(params.colorFormat == 19)) {
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[0]);
            GLES30.glTexStorage2D(GLES30.GL_TEXTURE_2D, 1, GLES30.GL_R8, w, h);
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[1]);
            GLES30.glTexStorage2D(GLES30.GL_TEXTURE_2D, 1, GLES30.GL_RG8, w / 2, h / 2);
        } else {
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[0]);
            GLES30.glTexStorage2D(GLES30.GL_TEXTURE_2D, 1, GLES30.GL_R8, w, h);
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[1]);
            GLES30.glTexStorage2D(GLES30.GL_TEXTURE_2D, 1, GLES30.GL_R8, w / 2, h / 2);
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[2]);
            GLES30.glTexStorage2D(GLES30.GL_TEXTURE_2D, 1, GLES30.GL_R8, w / 2, h / 2);
        }
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
    }

    /**
     * Expects the frame to hold the luma plane (w*h bytes) first, then chroma: interleaved UV
     * pairs for the two-plane layout, or separate U then V quarter planes for format 19. The
     * textures must already be allocated at these sizes.
     */
    public static void uploadFrameTextures(DecodeParams params, int[] textures, ByteBuffer frame) {
        int w = params.width;
        int h = params.height;
        // Chroma rows that are not 4-byte aligned need an unpack alignment of 1
        boolean needRestoreUnpackAlignment = (w / 2) % 4 != 0;
        if (needRestoreUnpackAlignment) {
            GLES30.glPixelStorei(GLES30.GL_UNPACK_ALIGNMENT, 1);
        }
        if (!(params.colorFormat == 19)) {
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[0]);
            // position() moves the buffer's read position, and GL reads from it. The buffer is
            // left positioned at the start of the last plane uploaded.
            GLES30.glTexSubImage2D(GLES30.GL_TEXTURE_2D, 0, 0, 0, w, h, GLES30.GL_RED, GLES30.GL_UNSIGNED_BYTE, frame.position(0));
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[1]);
            GLES30.glTexSubImage2D(GLES30.GL_TEXTURE_2D, 0, 0, 0, w / 2, h / 2, GLES30.GL_RG, GLES30.GL_UNSIGNED_BYTE, frame.position(w * h));
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        } else {
            // V follows Y (w*h) and U (w*h/4). For 1280x720 that gives U at 921600 and V at
            // 1152000.
            int vStart = ((w * 5) * h) / 4;
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[0]);
            GLES30.glTexSubImage2D(GLES30.GL_TEXTURE_2D, 0, 0, 0, w, h, GLES30.GL_RED, GLES30.GL_UNSIGNED_BYTE, frame.position(0));
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[1]);
            GLES30.glTexSubImage2D(GLES30.GL_TEXTURE_2D, 0, 0, 0, w / 2, h / 2, GLES30.GL_RED, GLES30.GL_UNSIGNED_BYTE, frame.position(w * h));
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[2]);
            GLES30.glTexSubImage2D(GLES30.GL_TEXTURE_2D, 0, 0, 0, w / 2, h / 2, GLES30.GL_RED, GLES30.GL_UNSIGNED_BYTE, frame.position(vStart));
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        }
        if (needRestoreUnpackAlignment) {
            // Resets the alignment to 4, the GL default, so later uploads elsewhere are
            // unaffected.
            GLES30.glPixelStorei(GLES30.GL_UNPACK_ALIGNMENT, 4);
        }
    }

    /**
     * Returns null when no fragment has the tag. clazz.cast throws ClassCastException when the
     * fragment is of another type.
     */
    public static final <T extends Fragment> T findFragmentByTag(AppCompatActivity activity, String tag, Class<T> clazz) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            return (T) clazz.cast(fragment);
        }
        return null;
    }

    /**
     * Relies on each back stack entry's name being the tag its fragment was added with. An empty
     * back stack gives null.
     */
    public static final Fragment getTopFragment(AppCompatActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null || fm.getBackStackEntryCount() <= 0) {
            return null;
        }
        return fm.findFragmentByTag(fm.getBackStackEntryAt((fm.getBackStackEntryCount() - 1)).getName());
    }

    /**
     * Looks up the entry just below the top, so at least two entries are needed.
     */
    public static final Fragment getPreviousFragment(AppCompatActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null || fm.getBackStackEntryCount() <= 1) {
            return null;
        }
        return fm.findFragmentByTag(fm.getBackStackEntryAt((fm.getBackStackEntryCount() - 2)).getName());
    }

    // Writes 16-bit PCM samples as a WAV file
    public static boolean writeWav(File outFile, byte[] pcm16, int channels, int sampleRate) {
        try {
            short bitsPerSample = 16;
            short blockAlign = (short) ((channels * bitsPerSample) / 8);
            int byteRate = sampleRate * blockAlign;
            // The length is trimmed to whole frames: 1003 stereo bytes give dataLen 1000, and the
            // last 3 bytes are dropped.
            int dataLen = (pcm16.length / blockAlign) * blockAlign;
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(outFile)));
            try {
                out.writeBytes("RIFF");
                // 36 counts the header bytes after this size field, up to the data chunk, so the
                // RIFF size covers the file minus the first 8 bytes.
                out.write(intToLeBytes((dataLen + 36)), 0, 4);
                out.writeBytes("WAVE");
                out.writeBytes("fmt ");
                out.write(intToLeBytes(16), 0, 4);
                // Format code 1 marks uncompressed PCM. The 16 written before it is the size of
                // this fmt chunk.
                out.write(shortToLeBytes((short) 1), 0, 2);
                out.write(shortToLeBytes((short) channels), 0, 2);
                out.write(intToLeBytes(sampleRate), 0, 4);
                out.write(intToLeBytes(byteRate), 0, 4);
                out.write(shortToLeBytes(blockAlign), 0, 2);
                out.write(shortToLeBytes(bitsPerSample), 0, 2);
                out.writeBytes("data");
                out.write(intToLeBytes(dataLen), 0, 4);
                out.write(pcm16, 0, dataLen);
                out.flush();
            } finally {
                out.close();
            }
            return true;
        } catch (IOException exception) {
            Log.e("WavWriter", " ERROR = " + ((Object) exception.getMessage()));
            return false;
        }
    }

    // Little-endian byte order
    public static byte[] intToLeBytes(int value) {
        // Example: 1036 (0x40C) becomes the bytes 0C 04 00 00.
        return new byte[]{(byte) (value & 255), (byte) ((value >> 8) & 255), (byte) ((value >> 16) & 255), (byte) ((value >> 24) & 255)};
    }

    // Little-endian byte order
    public static byte[] shortToLeBytes(short value) {
        // The short is promoted to int before shifting, and the mask keeps only the high byte, so
        // negative values also give two correct bytes.
        return new byte[]{(byte) (value & 255), (byte) ((value >>> 8) & 255)};
    }
}
