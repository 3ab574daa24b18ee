/*
 * Static helpers for export and editing. They size raw audio, check and total video record ranges,
 * count distinct effects and compute fade-shaped volume for a timed effect. Others add a watermark
 * to a set of effects, map a transformed quad into a buffer and read JSON. The helpers keep no
 * state. Only getEffectVolumeAt calls another helper: it builds a time range from an EffectInfo
 * and passes it to getFadeVolume.
 */
package app.export.util;

import a0.p.i;

import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import app.camera.control2.MediaExtensions;
import app.editor.export.VideoInfo;
import app.helpers.common.AppHelpers;
import app.list.ListUpdater;
import app.media.audio.MediaSourceInfo;
import app.timeline.SpeedTimedEffect;
import app.timeline.VisualTimedEffect;
import app.timeline.audio.EffectInfo;
import app.watermark.WatermarkAlignment;
import app.watermark.WatermarkEffect;
import app.watermark.WatermarkFactory;

import com.fenriro.sdk.core.Rotation;
import com.fenriro.sdk.core.domain.VideoSourceType;
import com.fenriro.sdk.ve.domain.EntryPoint;
import com.fenriro.sdk.ve.domain.VideoRangeList;
import com.fenriro.sdk.ve.domain.VideoRecordRange;
import com.fenriro.sdk.ve.effects.Effects;

import common.util.LazyUtils;

import gl.render.FadeEffect;
import gl.render.FloatArrayBuffer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditorUtilsKt {
    // Byte size of 16-bit samples for the given duration, rounded down to an even value
    public static long estimateByteSize(long durationNanos, int sampleRate, int channelCount) {
        long round = Math.round(MediaExtensions.Companion.nanosToSeconds(durationNanos) * sampleRate * channelCount * 2);
        // Clears the low bit so the size is a whole number of 16-bit samples. For example, 1.5 s
        // at 44,100 Hz stereo gives 264,600, which is kept. A rounded value of 264,601 becomes
        // 264,600, and -5 becomes -4 because Java's remainder keeps the sign.
        return round - (round % 2);
    }

    public static final boolean hasEnabledRange(VideoRangeList videoRangeList) {
        Intrinsics.checkNotNullParameter(videoRangeList, "<this>");
        // Stops at the first range whose l is true; an empty list gives false.
        Iterator<VideoRecordRange> it = videoRangeList.a_4.iterator();
        VideoRecordRange enabledRange = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            VideoRecordRange next = it.next();
            if (next.l) {
                enabledRange = next;
                break;
            }
        }
        if (enabledRange != null) {
            return true;
        }
        return false;
    }

    /**
     * For each video, effects whose drawable type equals type are collected and passed with
     * arrayList to a0.f.j.b. The count then keeps only the first effect seen for each drawable
     * UUID, so one drawable used in several videos counts once.
     */
    public static final int countUniqueEffectsOfType(List<VideoInfo> list, int type) {
        ArrayList<VisualTimedEffect> arrayList = AppHelpers.newArrayList(list, "<this>");
        for (VideoInfo videoInfo : list) {
            Iterable<VisualTimedEffect> visualEffects = videoInfo.effects.a_4;
            ArrayList<VisualTimedEffect> matchingEffects = new ArrayList<>();
            for (VisualTimedEffect effect : visualEffects) {
                if (effect.drawable.getType() == type) {
                    matchingEffects.add(effect);
                }
            }
            a0.f.j.b(arrayList, matchingEffects);
        }
        HashSet hashSet = new HashSet();
        ArrayList arrayList3 = new ArrayList();
        for (VisualTimedEffect effect : arrayList) {
            if (hashSet.add(effect.drawable.getUuid())) {
                arrayList3.add(effect);
            }
        }
        return arrayList3.size();
    }

    public static final boolean hasEnabledRanges(List<VideoRecordRange> list) {
        VideoRecordRange range;
        Intrinsics.checkNotNullParameter(list, "<this>");
        // The early return for an empty list gives the same false that the loop would give.
        if (list.isEmpty()) {
            return false;
        }
        Iterator<VideoRecordRange> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                range = null;
                break;
            }
            range = it.next();
            if (range.l) {
                break;
            }
        }
        if (range != null) {
            return true;
        }
        return false;
    }

    /**
     * Positions outside timeRange.a to timeRange.b, both ends included, give 0. Inside the range,
     * a fade-in ramp wins over a fade-out where they overlap. A zero or negative duration skips
     * its ramp, so neither division runs with a zero divisor.
     */
    public static final float getFadeVolume(i timeRange, float volume, FadeEffect fadeEffect, int positionMs) {
        boolean fadingOut = false;
        Intrinsics.checkNotNullParameter(timeRange, "<this>");
        Intrinsics.checkNotNullParameter(fadeEffect, "fadeEffect");
        if (MediaExtensions.Companion.isEmpty(fadeEffect)) {
            return a0.p.j.f(volume, 0.0f, 1.0f);
        }
        long position = (long) positionMs;
        long start = timeRange.a;
        if (position >= start) {
            long end = timeRange.b;
            if (position <= end) {
                Intrinsics.checkNotNullParameter(fadeEffect, "<this>");
                long fadeInDuration = fadeEffect.fadeInDurationMs;
                if ((fadeInDuration > 0) && position <= start + fadeInDuration) {
                    // Linear ramp up. With a = 1000, fadeInDurationMs = 500 and position 1250, the
                    // result is 250 / 500 = 0.5 of volume.
                    return (((float) (position - start)) / ((float) fadeInDuration)) * volume;
                }
                Intrinsics.checkNotNullParameter(fadeEffect, "<this>");
                long fadeOutDuration = fadeEffect.fadeOutDurationMs;
                if ((fadeOutDuration > 0) && position >= end - fadeOutDuration) {
                    fadingOut = true;
                }
                // Linear ramp down over the last fadeOutDurationMs. With b = 5000, a fade-out of
                // 1000 and position 4500, the result is 1 - 500 / 1000 = 0.5 of volume; at b it
                // reaches 0.
                return !fadingOut ? a0.p.j.f(volume, 0.0f, 1.0f) : (1.0f - (((float) (position - (end - fadeOutDuration))) / ((float) fadeOutDuration))) * volume;
            }
        }
        return 0.0f;
    }

    public static final Effects withWatermark(Effects effects, WatermarkFactory watermarkFactory, WatermarkAlignment watermarkAlignment) {
        Intrinsics.checkNotNullParameter(effects, "<this>");
        Intrinsics.checkNotNullParameter(watermarkFactory, "watermarkBuilder");
        Intrinsics.checkNotNullParameter(watermarkAlignment, "alignment");
        // The three lists are copied into new stacks, so adding the watermark leaves the caller's
        // Effects unchanged; the effect objects themselves are shared.
        Stack<VisualTimedEffect> stack = new Stack<>();
        stack.addAll(effects.a_4);
        Stack<SpeedTimedEffect> stack2 = new Stack<>();
        stack2.addAll(effects.b);
        Stack<VisualTimedEffect> stack3 = new Stack<>();
        stack3.addAll(effects.c);
        Effects effects2 = new Effects(stack, stack2, stack3);
        WatermarkEffect createWatermark = watermarkFactory.createWatermark(watermarkAlignment);
        // No watermark effect is added when the factory returns null.
        if (createWatermark != null) {
            effects2.a_4.add(new VisualTimedEffect(createWatermark, null, 0, null, 0, 30));
        }
        return effects2;
    }

    public static final long totalDuration(List<VideoRecordRange> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterator<VideoRecordRange> it = list.iterator();
        // Sums x() of every range in list order; an empty list gives 0.
        long total = 0;
        while (it.hasNext()) {
            total += it.next().x();
        }
        return total;
    }

    public static final i getEffectTimeRange(EffectInfo effectInfo) {
        Intrinsics.checkNotNullParameter(effectInfo, "<this>");
        Object rangeCompanion = i.d;
        long startOnTimelineMs = effectInfo.getStartOnTimelineMs();
        long startOnTimelineMs2 = effectInfo.getStartOnTimelineMs();
        // The end is the start plus the effect duration. A start of 2000 ms and a duration of 3000
        // ms give the range (2000, 5000).
        long endOnTimelineMs = effectInfo.getEffectDurationMs() + startOnTimelineMs2;
        return new i(startOnTimelineMs, endOnTimelineMs);
    }

    // Bytes per sample for a PCM encoding constant, 0 when unknown
    public static int getBytesPerSample(int encoding) {
        // Any encoding not listed gives 0 instead of throwing.
        switch (encoding) {
            case 2:
                return 2;
            case 3:
                return 1;
            case 4:
            case 22:
                return 4;
            case 21:
                return 3;
            default:
                return 0;
        }
    }

    public static final JSONObject getJsonObjectOrNull(JSONObject jSONObject, String key) {
        Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            // getJSONObject throws JSONException both when the key is missing and when its value
            // is not a JSON object. Either case is logged and gives null.
            return jSONObject.getJSONObject(key);
        } catch (JSONException e) {
            Log.w("TokenParser", "Key: " + key + " not exist");
            return null;
        }
    }

    public static final boolean isDraftsEntry(EntryPoint entryPoint) {
        Intrinsics.checkNotNullParameter(entryPoint, "<this>");
        return entryPoint == EntryPoint.DRAFTS;
    }

    public static final boolean isCameraSource(VideoSourceType videoSourceType) {
        Intrinsics.checkNotNullParameter(videoSourceType, "<this>");
        // Both plain camera and camera slideshow sources count as camera.
        return videoSourceType == VideoSourceType.CAMERA || videoSourceType == VideoSourceType.CAMERA_SLIDESHOW;
    }

    public static final float getEffectVolumeAt(EffectInfo effectInfo, int positionMs) {
        Intrinsics.checkNotNullParameter(effectInfo, "<this>");
        Object rangeCompanion = i.d;
        long startOnTimelineMs = effectInfo.getStartOnTimelineMs();
        long startOnTimelineMs2 = effectInfo.getStartOnTimelineMs();
        long endOnTimelineMs = effectInfo.getEffectDurationMs() + startOnTimelineMs2;
        // Builds the same range as getEffectTimeRange, then applies the effect's own volume and
        // fade.
        return getFadeVolume(new i(startOnTimelineMs, endOnTimelineMs), effectInfo.getVolume(), effectInfo.getFadeEffect(), positionMs);
    }

    public static final void applyTransformToQuad(FloatArrayBuffer floatArrayBuffer, float x, float y, float width, float height, float scale, float rotation, Matrix transformationMatrix) {
        Intrinsics.checkNotNullParameter(floatArrayBuffer, "<this>");
        Intrinsics.checkNotNullParameter(transformationMatrix, "transformationMatrix");
        // Corners are listed as (x, y), (x + width, y), (x, y + height), (x + width, y + height),
        // and setQuad receives them in that order.
        float[] points = {x, y, x + width, y, x, y + height, x + width, y + height};
        // The caller's matrix is reset and overwritten, so any earlier transform in it is lost.
        transformationMatrix.reset();
        float half = 2.0f;
        float centerX = (width / half) + x;
        float centerY = (height / half) + y;
        // Scaling and then rotation in degrees are both applied about the quad's center. For
        // example, x 0, y 0, width 100, height 50 and scale 2 give center (50, 25), and corner (0,
        // 0) maps to (-50, -25) before rotation.
        transformationMatrix.postScale(scale, scale, centerX, centerY);
        transformationMatrix.postRotate(rotation, centerX, centerY);
        transformationMatrix.mapPoints(points);
        floatArrayBuffer.setQuad(points[0], points[1], points[2], points[3], points[4], points[5], points[6], points[7]);
    }

    // Default-argument bridge: the index falls back to -1 when bit 2 of the mask is set
    public static void update$default(ListUpdater listUpdater, List list, int index, int mask, Object marker) {
        // Mask 2 or 3 replaces index with -1; mask 0 or 1 passes index through. The marker is not
        // read.
        listUpdater.update(list, (mask & 2) != 0 ? -1 : index);
    }

    public static final List<Long> getRangeDurations(List<VideoRecordRange> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // One entry per range, in list order, holding the same x() values that totalDuration adds
        // up.
        ArrayList<Long> arrayList = new ArrayList<>(LazyUtils.collectionSizeOrDefault(list, 10));
        Iterator<VideoRecordRange> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(it.next().x()));
        }
        return arrayList;
    }

    public static final VideoRecordRange toVideoRecordRange(MediaSourceInfo mediaSourceInfo) {
        Intrinsics.checkNotNullParameter(mediaSourceInfo, "<this>");
        long duration = mediaSourceInfo.getDuration();
        float frameRate = mediaSourceInfo.getFrameRate();
        Uri sourceUri = mediaSourceInfo.getSourceUri();
        String displayName = mediaSourceInfo.getDisplayName();
        // Copies the source's fields into a new range one to one. Arguments given as null or as
        // constants are not taken from the source.
        return new VideoRecordRange(null, duration, frameRate, sourceUri, displayName, mediaSourceInfo.getStartTime(), mediaSourceInfo.getTrimEnd(), mediaSourceInfo.getRotation(), null, mediaSourceInfo.getType(), null, mediaSourceInfo.hasAudio(), mediaSourceInfo.getOutputUri(), mediaSourceInfo.getVolume(), mediaSourceInfo.isAudioEnabled(), 1281);
    }
}
