package app.media.decode;

import android.media.MediaFormat;
import android.net.Uri;

import com.fenriro.sdk.ve.media.FFmpegMediaExtractor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.ranges.LongRange;

/**
 * What the surface decoder keeps about an opened video: its time range and, per source, the sorted
 * key-frame times that seeks are matched against. Callers lock on OpenVideo.class to use the cache.
 */
public final class OpenVideo {

    public static final Map<Uri, List<Long>> seekTimestampsCache = new HashMap<>();

    private OpenVideo() {
    }

    /**
     * From the first sample's time to the track's duration, in microseconds. Without a duration the
     * range is left open at the end.
     */
    public static LongRange getTimeline(Uri uri, FFmpegMediaExtractor extractor) {
        final MediaFormat format = extractor.getTrackFormat();
        final long startUs = Math.max(0L, extractor.getCurrentSampleTime());
        final long endUs = format.containsKey(MediaFormat.KEY_DURATION)
                ? format.getLong(MediaFormat.KEY_DURATION)
                : Long.MAX_VALUE;
        return new LongRange(startUs, Math.max(startUs, endUs));
    }
}
