/*
 * Worker task that decodes a sharp crop of the renderer's source for the chunk last requested by
 * drawChunk. While holding the renderer's lock, it clamps chunkRect to the source bounds and picks
 * a decode level from the chunk-to-buffer width ratio. It maps the region through the source
 * rotation, decodes it into fullTarget and records the covered region in sharpRect. Temporary
 * rectangles come from one pool that is recycled at the end, and onLoaded is posted whether or not
 * the decode succeeded.
 */
package app.video.gl;

import android.graphics.Bitmap;

import app.media.util2.TimeUtils2;
import app.lazy.list.pool.RecyclableMark;

import com.selrevel.R;

import java.util.concurrent.locks.Lock;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class SharpAreaTask extends ThreadUtils.WorkerThreadRunnable {
    public final ChunkRenderer renderer;

    @Override
    public void run() {
        RecyclableMark pool = (RecyclableMark) RecyclableMark.POOL.acquire();
        Lock lock = renderer.lock;
        // Holding the lock keeps chunkRect, sourceSize and sharpRect from changing while they are
        // read and written. It also stops drawChunk from sampling fullTarget mid-update.
        lock.lock();

        try {
            ImageSource source = renderer.source;

            if (source == null) {
                source = ImageSource.create(R.drawable.imgly_broken_or_missing_file);
            }

            // Chunk pixels per buffer pixel, at least 1. A 3000-wide chunk in a 1000-wide buffer
            // decodes at level 3, and a 500-wide chunk decodes at level 1.
            int lodLevel = Math.max((int) (renderer.chunkRect.width() / renderer.sourceSize[0]), 1);
            MultiRect sharpRegion = MultiRect.obtainCopyFromPool(pool, renderer.chunkRect);
            ChunkRenderer owner = renderer;
            // Clamps the region to the source so the decode never asks for pixels outside the
            // image.
            sharpRegion.intersect(MultiRect.obtainFromPoolWithInts(pool, 0, 0, owner.sourceWidth, owner.sourceHeight));

            MultiRect rotatedSharpRegion = MultiRect.obtainCopyFromPool(pool, sharpRegion);
            ChunkRenderer owner2 = renderer;
            // The decode uses the region mapped through the negative rotation, while sharpRect
            // keeps the unrotated region that drawChunk compares against chunks.
            TimeUtils2.mapToRotatedSource(rotatedSharpRegion, owner2.sourceWidth, owner2.sourceHeight, -owner2.rotation);

            Bitmap sharpAreaBitmap = source.getBitmap(rotatedSharpRegion, lodLevel);
            if (sharpAreaBitmap != null) {

                    ChunkRenderer target = renderer;
                    target.fullTarget.setBitmap(sharpAreaBitmap);
                    target.sharpRect.set(sharpRegion);

            } else {
                // An empty sharpRect makes drawChunk skip the crop pass.
                renderer.sharpRect.setEmpty();
            }
        } finally {
            lock.unlock();
        }

        // Returns every rectangle taken from this pool in one step, after the lock is released.
        pool.recycle2();

        ThreadUtils.MainThreadRunnable onLoaded = renderer.onLoaded;

        ThreadUtils.runOnMainThread(onLoaded);
    }

    public SharpAreaTask(String tag, String name, ChunkRenderer renderer) {
        super(name);
        this.renderer = renderer;
    }

}
