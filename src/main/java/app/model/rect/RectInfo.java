package app.model.rect;

import app.lazy.list.pool.PoolItem;
import app.lazy.list.pool.Transformation2;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

/**
 * Read-only view of a rect with its size, aspect ratio and transformation.
 */
public interface RectInfo extends PoolItem {

    boolean isLimited();

    MultiRect getRect();

    int getWidth();

    int getHeight();

    float getAspectRatio();

    Transformation2 getTransformation();

    /** Set for the preview chain; the export asks at full quality. */
    boolean isPreviewMode();

    /** The scale of the request times the sample of the request it was made from. */
    float getCombinedScale();

}
