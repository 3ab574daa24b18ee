package com.fenriro.sdk.ve.thumbs;

import android.graphics.Bitmap;
import android.os.ParcelUuid;
import app.thumb.collector.ThumbResultListener;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the video SDK's native thumbnail decoder (native-ve-sdk, which can't be had) in tests:
 * its other native calls do nothing, and each frame asked for is decoded as a plain grey bitmap,
 * handed to the collector's listener as the decoder would. Registered for every test in robolectric.properties: the
 * timeline editors start the collector, and without it the collector's thread dies of the missing library.
 */
@Implements(FFmpegThumbCollector.class)
public class ShadowFFmpegThumbCollector {

    @RealObject private FFmpegThumbCollector realCollector;

    /** The indices come in pairs, first and last, one pair for each of the collector's videos in order. */
    @Implementation
    protected boolean nativeDecodeThumbnails(long handle, int[] thumbIndices) {
        Object[] metas = ReflectionHelpers.getField(realCollector, "metas");
        ThumbResultListener listener = ReflectionHelpers.getField(realCollector, "callback");
        for (int pair = 0; pair * 2 + 1 < thumbIndices.length && pair < metas.length; pair++) {
            String uuid = ReflectionHelpers.getField(metas[pair], "uuid");
            int thumbsCount = ReflectionHelpers.getField(metas[pair], "thumbsCount");
            // as a decoder, no frame past the video's own thumbs
            int last = Math.min(thumbIndices[pair * 2 + 1], thumbsCount - 1);
            for (int index = thumbIndices[pair * 2]; index <= last; index++) {
                Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                frame.eraseColor(0xFF808080);
                listener.onThumbnailResult(new ParcelUuid(UUID.fromString(uuid)), index, frame);
            }
        }
        return true;
    }
}
