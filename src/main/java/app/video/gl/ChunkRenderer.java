/*
 * Renders one rectangular chunk of an image source into an OpenGL frame buffer. It keeps a
 * whole-image texture plus a sharper crop for the current chunk. setSource swaps in fallbackTarget
 * and starts LoadTask, which fills that texture and sets bitmapLoaded. drawChunk then draws the
 * whole texture and, when that is too coarse for the buffer, asks SharpAreaTask for a crop, which
 * it draws on top. The shared lock guards the chunk rectangle, the buffer size, the source fields
 * and sharpRect between the render thread and these tasks. Both tasks post onLoaded, which calls
 * onFrameReady so the caller can redraw.
 */
package app.video.gl;

import android.graphics.Paint;
import android.graphics.RectF;
import android.opengl.GLES20;

import app.media.util2.TimeUtils2;
import app.opengl.program.TileCutProgram;
import app.lazy.list.pool.Transformation2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ly.img.android.opengl.canvas.GlObject;
import ly.img.android.opengl.canvas.ShapeDrawer;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlImageTexture;
import ly.img.android.pesdk.backend.decoder.AudioSource;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class ChunkRenderer extends GlObject {
    /**
     * Fair lock shared with SharpAreaTask. It is reentrant, so a raw drawChunk can run the task
     * inline while the same thread may already hold it.
     */
    public final ReentrantLock lock = new ReentrantLock(true);
    /**
     * Last chunk requested for sharpening, copied from drawChunk under lock and read by
     * SharpAreaTask.
     */
    public final MultiRect chunkRect;
    /**
     * Source-space region that the current crop in fullTarget covers. It is empty when there is no
     * usable crop.
     */
    public final MultiRect sharpRect;
    /**
     * Width and height of the last output buffer. SharpAreaTask uses the width to pick its decode
     * level.
     */
    public final float[] sourceSize;
    /**
     * SharpAreaTask writes the cropped bitmap here, and drawChunk's second pass samples it.
     */
    public final GlImageTexture fullTarget;
    public final GlImageTexture fallbackTarget;
    public final GlVideoTexture imageTarget;
    public final ShapeDrawer drawFull;
    public final ShapeDrawer drawSharp;
    public final TileCutProgram shader;
    public final ThreadUtils.MainThreadRunnable onLoaded;
    public final ThreadUtils.WorkerThreadRunnable fullLoadTask;
    public final ThreadUtils.WorkerThreadRunnable sharpTask;
    public final AtomicBoolean bitmapLoaded;
    public GlTexture currentTarget;
    public ImageSource source;
    public int sourceWidth;
    public int sourceHeight;
    public int rotation;
    public boolean dirty;

    public Function0<Unit> onFrameReady;

    public ChunkRenderer() throws IOException {
        MultiRect rect = MultiRect.obtainPermanent();
        rect.setEmpty();
        chunkRect = rect;
        MultiRect sharp = MultiRect.obtainPermanent();
        sharp.setEmpty();
        sharpRect = sharp;
        float[] size = new float[2];
        size[0] = 0.0F;
        size[1] = 0.0F;
        sourceSize = size;
        GlImageTexture full = new GlImageTexture();
        // Mipmapped linear minification, linear magnification, and edges clamped so that sampling
        // never wraps across the border.
        full.setFilterAndWrap(GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
        fullTarget = full;
        GlImageTexture fallback = new GlImageTexture();
        fallback.setFilterAndWrap(GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
        fallbackTarget = fallback;
        GlVideoTexture video = new GlVideoTexture(1, 1);
        video.setFilterMode(9729);
        imageTarget = video;
        bitmapLoaded = new AtomicBoolean(false);
        drawFull = new ShapeDrawer();
        drawSharp = new ShapeDrawer();
        TileCutProgram program = new TileCutProgram();
        shader = program;
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setFilterBitmap(true);


        // Starts true so that the first sharp pass sets drawSharp's texture coordinates.
        dirty = true;
        onLoaded = new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                // The listener is read once into a local, so a concurrent reset to null between
                // the check and the call cannot cause a failure.
                final Function0<Unit> listener = onFrameReady;
                if (listener != null) {
                    listener.invoke();
                }
            }
        };
        // The identity hash makes each renderer's task names distinct, for example the class name
        // followed by "Full" and a number.
        String fullName = ChunkRenderer.class.getName() + "Full" + System.identityHashCode(this);
        fullLoadTask = new LoadTask(fullName, fullName, this);
        String partName = ChunkRenderer.class.getName() + "Part" + System.identityHashCode(this);
        sharpTask = new SharpAreaTask(partName, partName, this);
    }

    /**
     * Returns whether the whole-image bitmap has loaded. Until then the buffer is only started and
     * stopped (cleared).
     */
    public final boolean drawChunk(MultiRect chunkRect, GlFrameBufferTexture buffer, boolean raw) {
        // LoadTask sets this flag once the whole-image bitmap is in the texture. Until then the
        // method only clears the buffer.
        boolean full = bitmapLoaded.get();

        if (full) {
            boolean heightSmaller = false;

            Transformation2 transformation = Transformation2.obtain();
            // Maps the chunk into texture coordinates relative to the full source size, so the
            // whole-image texture is cut to this chunk.
            drawFull.setTexturePosition(chunkRect, null, new RectF(0, 0, sourceWidth, sourceHeight));
            transformation.recycle2();

            // True when the chunk is drawn at roughly one to one, within a pixel of the buffer
            // width.
            boolean outWidthSmaller = Math.abs(chunkRect.width() - buffer.getWidth()) <= 1;
            int outWidth = buffer.getWidth();
            int outHeight = buffer.getHeight();

            GlTexture target = currentTarget;
            if (target != null) {

                // Compares the output pixels available with the texels the texture spends on the
                // chunk. Take a 4000-wide source, a 2666-wide texture and a 1000-wide chunk in a
                // 1000-wide buffer: 1000 − 1000/4000·2666 ≈ 333 > 0.5, so the texture is too
                // coarse and heightSmaller becomes true.
                float targetWidth = Math.min(outWidth, sourceWidth);
                targetWidth = targetWidth - chunkRect.width() / sourceWidth * target.getTextureWidth();

                float targetHeight = Math.min(outHeight, sourceHeight);
                targetHeight = targetHeight - chunkRect.height() / sourceHeight * target.getTextureHeight();

                heightSmaller = targetWidth > 0.5D || targetHeight > 0.5D;
            }

            // Request a sharp crop only when the texture is too coarse, and either raw or the
            // chunk width is within 1 of the buffer width.
            boolean loadSharp = heightSmaller && (raw || (outWidthSmaller));

            if (loadSharp) {
                ReentrantLock sizeLock = lock;
                sizeLock.lock();

                try {
                    // The buffer size and chunk are copied under the lock so SharpAreaTask never
                    // sees a half-updated pair.
                    sourceSize[0] = buffer.getWidth();
                    sourceSize[1] = buffer.getHeight();
                    this.chunkRect.set(chunkRect);
                } finally {
                    sizeLock.unlock();
                }

                // Raw rendering decodes the crop synchronously on this thread. Otherwise the task
                // is handed to invoke, and only when the lock is free right now, so drawing never
                // waits for a decode in progress.
                if (raw)
                    sharpTask.run();
                else if (lock.tryLock()) {
                    // Skips the decode when the existing crop already covers the whole chunk.
                    if (!sharpRect.contains(this.chunkRect)) {
                        sharpTask.invoke();
                    }
                    lock.unlock();
                }

            }

            try {
                buffer.startRecord(true, 0);
                // Straight-alpha blending so the crop composites over the whole-image pass.
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                GlTexture drawTarget = currentTarget;
                if (drawTarget != null) {
                    TileCutProgram shader = this.shader;
                    shader.use();
                    ShapeDrawer drawFull = ChunkRenderer.this.drawFull;
                    drawFull.enable(shader);
                    shader.setCutEdged(false);
                    shader.bindTexture(drawTarget);
                    drawFull.draw();
                    drawFull.disable();
                }

                // The crop is drawn only if it exists and overlaps the chunk. Outside raw mode it
                // is also drawn only if the lock can be taken without waiting, because
                // SharpAreaTask may be replacing fullTarget. The lock is released again at the end
                // of this block.
                if (loadSharp && !sharpRect.isEmpty() && chunkRect.intersects(sharpRect) && (raw || lock.tryLock())) {
                    TileCutProgram shader = this.shader;
                    GlImageTexture fullTarget = this.fullTarget;

                    shader.use();
                    // The crop's texture coordinates are set once after each source change, not on
                    // every frame.
                    if (dirty) {
                        dirty = false;
                        ShapeDrawer drawSharp = this.drawSharp;
                        MultiRect sharpRectIfSmaller = MultiRect.obtainFromFloats(0, 1, 1, 0);

                            drawSharp.setTexturePosition(sharpRectIfSmaller, null, new RectF(0, 0, 1, 1));
                    }

                    Transformation2 flip = Transformation2.obtain();
                    // Mirrors vertically around the chunk's centre so the crop lines up with the
                    // whole-image pass.
                    flip.setScale(1.0F, -1.0F, 0.0F, chunkRect.centerY());

                        drawSharp.setShape(sharpRect, flip, chunkRect);
                    ShapeDrawer drawSharp = this.drawSharp;
                    drawSharp.enable(shader);
                    shader.bindTexture(fullTarget);
                    shader.setCutEdged(false);
                    drawSharp.draw();
                    drawSharp.disable();
                    if (!raw)
                        lock.unlock();
                }

                // Leaves the blend function set to one and one-minus-source-alpha for whoever
                // draws next.
                GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                buffer.stopRecord();
            }
        } else {
            try {
                buffer.startRecord(true, 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                buffer.stopRecord();
            }
        }
        // False tells the caller that only a cleared buffer was produced.
        return full;
    }

    public final boolean hasSource() {
        return source != null;
    }

    /**
     * Under the lock, stores the source and its rotation and size, and releases any audio or video
     * source held by a video target. It then switches to fallbackTarget, an image texture, so
     * LoadTask can fill it. The load is started after the lock is released.
     */
    public final void setSource(ImageSource paramSource) {
        ReentrantLock sourceLock = lock;
        sourceLock.lock();

        try {
            source = paramSource;
            rotation = paramSource.getRotation();
            dirty = true;
            ImageSize size = paramSource.getSize();
            sourceWidth = size.getWidth();
            sourceHeight = size.getHeight();
            GlTexture target = currentTarget;
            if (!(target instanceof GlVideoTexture))
                target = null;

            GlVideoTexture videoTarget = (GlVideoTexture) target;
            if (videoTarget != null) {
                AudioSource audio = videoTarget.getAudioSource();
                if (audio != null) {
                    audio.release();
                }

                videoTarget.setAudioSource(null);
                VideoSource video = videoTarget.getVideoSource();
                if (video != null) {
                    video.release();
                }

                videoTarget.setVideoSource(null);
            }

            currentTarget = fallbackTarget;
        } finally {
            sourceLock.unlock();
        }

        // Started outside the lock, because a task run inline here would otherwise hold it while
        // decoding.
        fullLoadTask.invoke();
    }

    @Override
    public void releaseGlContext() {
        // Zeroing the size makes later size math treat the source as empty until setSource runs
        // again.
        sourceWidth = 0;
        sourceHeight = 0;
        fullTarget.releaseGlContext();
        GlTexture target = currentTarget;
        if (target != null) {
            target.releaseGlContext();
        }
    }

}
