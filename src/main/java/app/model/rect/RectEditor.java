/*
 * Chainable setters for a pooled rect request, each returning the editor; getInfo gives the values
 * back as a RectInfo.
 */
package app.model.rect;

import app.lazy.list.pool.PoolItem;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public interface RectEditor extends PoolItem {

    RectEditor setLimited(boolean b);

    RectEditor setRect(MultiRect multiRect);

    RectInfo getInfo();

    RectEditor setPreviewMode(boolean previewMode);

    RectEditor setScale(float scale);
}
