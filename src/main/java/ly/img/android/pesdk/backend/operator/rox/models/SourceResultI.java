/*
 * Poolable result contract with accessors for a GlTexture, a Bitmap, a readiness flag and a Type
 * tag of None, Bitmap or GlTexture.
 */
package ly.img.android.pesdk.backend.operator.rox.models;

import android.graphics.Bitmap;

import app.video.gl.GlTexture;
import app.lazy.list.pool.PoolItem;

public interface SourceResultI extends PoolItem {

    GlTexture getSource();

    Bitmap getBitmap();

    boolean isReady();

    Type getType();

    enum Type { None, Bitmap, GlTexture }
}
