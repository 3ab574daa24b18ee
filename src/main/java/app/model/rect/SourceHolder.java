/*
 * Pooled item exposing a source result, with setters for its GL texture and a dirty flag.
 */
package app.model.rect;

import app.lazy.list.pool.PoolItem;
import app.video.gl.GlTexture;

import ly.img.android.pesdk.backend.operator.rox.models.SourceResultI;

public interface SourceHolder  extends PoolItem {

    SourceResultI getSourceResult();

    SourceHolder setTexture(GlTexture texture);

    void setDirty(boolean b);
}
