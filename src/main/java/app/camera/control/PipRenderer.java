/*
 * Composites one or more video sources into the current GL output using a PiPParamsComposition.
 * The composition held in PiPParamsComposition.b draws the camera source full screen. Any other
 * composition fetches a frame from every source, calls updateLayout when a frame is missing or
 * changes size, then draws each configured source as a quad in its pixel rectangle. updateLayout
 * builds a per-source alpha mask texture from the configured shape and rewrites the source's
 * vertex buffer, and the drawers from EffectResources choose a masked or plain path depending on
 * whether that mask texture exists.
 */
package app.camera.control;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.shapes.Shape;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Size;

import app.audio.encode.AudioSource2;
import app.gl.GlUtils;
import app.gfx.blur.EffectResources;
import app.media.audio.Releasable;
import app.pip.PipDrawData;
import app.pip.PlaybackController;
import app.pip.params.PipParamsDrawData;
import app.pip.params.PipParamsSourceConfig;

import com.fenriro.sdk.core.pip.params.PiPParamsComposition;
import com.fenriro.sdk.core.pip.params.PiPParamsSourceType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class PipRenderer implements Releasable {

    /**
     * Initial corner order BL, BR, TL, TR, in -1 to 1 coordinates; updateLayout writes pixel
     * rectangles into each source's buffer in the same order.
     */
    private static final float[] QUAD_VERTICES = {
            -1.0f, -1.0f, 0.0f, // 00::BL
            1.0f, -1.0f, 0.0f, // 01::BR
            -1.0f, 1.0f, 0.0f,// 02::TL
            1.0f, 1.0f, 0.0f, // 03::TR
    };
    private final Size outputSize;

    /**
     * Orthographic matrix built in the constructor that maps output pixels to clip space.
     */
    private final float[] projectionMatrix;


    private final EffectResources renderers;
    private final List<PipSource> sources = new ArrayList<>();
    private PiPParamsComposition composition = PiPParamsComposition.b;
    private boolean running = false;

    public void stop() {
        running = false;
        for (PipSource source : sources) {
            source.source.stop();
        }
    }

    public static class PipSource {
        final PlaybackController source;
        /**
         * Id of the source's mask texture; 0 means no mask, which makes render pick the unmasked
         * drawer.
         */
        int textureId;
        final FloatBuffer vertexBuffer;
        /**
         * Frame fetched in the current render pass and kept without release so updateLayout can
         * read its size.
         */
        PipDrawData lastFrame;
        boolean dirty;

        public PipSource(PlaybackController source) {
            this.source = source;
            // Initialize vertex byte buffer for shape coordinates.
            final int size = 3 * 4 * 4;

            vertexBuffer = ByteBuffer.allocateDirect(size)
                    // use the device hardware's native byte order
                    .order(ByteOrder.nativeOrder())
                    // create a floating point buffer from the ByteBuffer
                    .asFloatBuffer();
            // add the coordinates to the FloatBuffer
            ((Buffer) vertexBuffer.put(QUAD_VERTICES)).rewind();
        }
    }

    public void render(long timestamp) {
        // Only the camera source is drawn here; findSource throws if no source has the CAMERA
        // type.
        if (composition.equals(PiPParamsComposition.b)) {
            final PipSource source = findSource(PiPParamsSourceType.CAMERA);
            final PipDrawData frame = source.source.getFrameAt(timestamp);
            // A missing frame is still released, and nothing is drawn for this timestamp.
            if (frame == null) {
                source.source.releaseFrame();
                return;
            }
            final float[] matrix = renderers.defaultMatrix;
            if (frame.external) {
                if (source.textureId > 0) {
                    // The masked drawer receives the frame texture and the mask texture together
                    // in one array.
                    renderers.externalMaskedDrawer.drawMaskedFullScreen(false, new int[]{frame.textureId, source.textureId}, matrix, matrix);
                } else {
                    renderers.externalDrawer.drawFullScreen(false, frame.textureId, matrix, matrix);
                }
            } else if (source.textureId > 0) {
                renderers.maskedDrawer.drawMaskedFullScreen(false, new int[]{frame.textureId, source.textureId}, matrix, matrix);
            } else {
                renderers.drawer.drawFullScreen(false, frame.textureId, matrix, matrix);
            }
            source.source.releaseFrame();
        } else {
            // mark sources whose frame is missing or changed its size
            for (PipSource source : sources) {
                final PipDrawData frameAt = source.source.getFrameAt(timestamp);
                if (frameAt == null || source.lastFrame == null || frameAt.width != source.lastFrame.width || frameAt.height != source.lastFrame.height) {
                    source.dirty = true;
                }
                source.lastFrame = frameAt; // no release, we use later
            }
            boolean updateLayout = false;
            // Dirty flags collapse into a single layout rebuild and are cleared first;
            // updateLayout may set one again when a source still has no draw data, forcing a retry
            // on the next frame.
            for (PipSource source : sources) {
                if (source.dirty) {
                    updateLayout = true;
                }
                source.dirty = false;
            }
            if (updateLayout) {
                updateLayout(composition);
            }

            GlUtils.enableAlphaBlend();
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glDisable(GLES20.GL_CULL_FACE);
            GLES20.glDisable(GLES20.GL_DEPTH_TEST);

            // Sources are drawn in the composition's order, so with alpha blending on, later
            // entries are painted over earlier ones.
            for (int i = 0; i < composition.a_4.size(); i++) {
                final PipSource source = findSource(composition.a_4.get(i).type);
                final PipDrawData frame = source.lastFrame;
                if (frame != null) {
                    if (frame.external) {
                        if (source.textureId > 0) {
                            renderers.externalMaskedDrawer.drawMaskedQuad(source.vertexBuffer, frame.textureId, source.textureId, frame.flip, projectionMatrix, frame.matrix);
                        } else {
                            renderers.externalDrawer.drawQuad(source.vertexBuffer, frame.textureId, frame.flip, projectionMatrix, frame.matrix);
                        }
                    } else if (source.textureId > 0) {
                        renderers.maskedDrawer.drawMaskedQuad(source.vertexBuffer, frame.textureId, source.textureId, frame.flip, projectionMatrix, frame.matrix);
                    } else {
                        renderers.drawer.drawQuad(source.vertexBuffer, frame.textureId, frame.flip, projectionMatrix, frame.matrix);
                    }
                }
                // Each listed source's frame is released after drawing, whether or not it was
                // present.
                source.source.releaseFrame();
            }
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    public final List<AudioSource2> getFrameInfos() {
        List<AudioSource2> ret = new ArrayList<>();
        // Entries are limited to the smaller of the source count and the composition size, and
        // sources with no audio are skipped, so the list may be shorter than the composition.
        for (int i = 0, size = Math.min(sources.size(), composition.a_4.size()); i < size; i++) {
            final PipSource source = findSource(composition.a_4.get(i).type);
            final AudioSource2 t = source.source.getSource();
            if (t != null) {
                ret.add(t);
            }
        }
        return ret;
    }

    public final PipSource findSource(PiPParamsSourceType type) {
        for (PipSource source : sources) {
            if (source.source.getType() == type) {
                return source;
            }
        }
        // There is no fallback: a type the list lacks ends the caller with this exception.
        throw new RuntimeException(" Source not found ");
    }

    public final void updateLayout(PiPParamsComposition params) {
        // Only as many entries as there are sources are laid out; each entry's drawData receives
        // the output size and the latest frame size.
        for (int i = 0, size = Math.min(sources.size(), params.a_4.size()); i < size; i++) {
            final PipParamsSourceConfig config = params.a_4.get(i);
            final PipSource source = findSource(config.type);
            PipParamsDrawData data = null;
            if (source.lastFrame != null) {
                final Size frame = new Size(source.lastFrame.width, source.lastFrame.height);
                data = config.drawData.invoke(outputSize, frame);
            }
            // No frame or no draw data marks the source dirty so layout is retried on the next
            // render.
            if (data == null) {
                source.dirty = true;
            }
            Rect rect = null;
            Shape shape = null;
            if (data != null) {
                rect = data.rect;
                shape = data.shape;
            }
            if (rect != null && shape != null && rect.width() > 0 && rect.height() > 0) {
                // round each side to the nearest multiple of 4 and draw the shape at that size
                int w = rect.width() % 4 == 0 ? rect.width() : Math.round(rect.width() / 4.0f) * 4;
                int h = rect.height() % 4 == 0 ? rect.height() : Math.round(rect.height() / 4.0f) * 4;
                // ALPHA_8 uses one byte per pixel, so the shape filled in white yields full
                // opacity inside it and zero outside, and the buffer needs exactly w times h
                // bytes.
                final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
                final Canvas canvas = new Canvas(bitmap);
                final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                shape.resize(w, h);
                shape.draw(canvas, paint);
                final ByteBuffer buffer = ByteBuffer.allocateDirect(w * h);
                bitmap.copyPixelsToBuffer(buffer);
                bitmap.recycle();
                // The mask texture is created once and reused; later layouts only re-upload its
                // pixels.
                if (source.textureId == 0) {
                    source.textureId = GlUtils.createTexture2D();
                }

                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, source.textureId);
                // The alpha bytes are uploaded as single-channel luminance data.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ((Buffer) buffer).rewind());
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            } else {
                // Without a valid rectangle and shape, the mask is deleted and the id reset to 0
                // so drawing falls back to the unmasked path.
                if (source.textureId > 0) {
                    GlUtils.deleteTextures(source.textureId);
                    source.textureId = 0;
                }
            }
            final FloatBuffer vertices = source.vertexBuffer;
            if (data != null) {
                final Rect rect1 = data.rect;
                ((Buffer) vertices).rewind();
                // Pixel coordinates of the rectangle, written in the same corner order as
                // QUAD_VERTICES.
                vertices.put(rect1.left).put(rect1.bottom).put(0f); // 00::BL
                vertices.put(rect1.right).put(rect1.bottom).put(0f); // 01::BR
                vertices.put(rect1.left).put(rect1.top).put(0f);  // 02::TL
                vertices.put(rect1.right).put(rect1.top).put(0f);  // 03::TR
            } else {
                ((Buffer) vertices).rewind();
                // With no draw data, all 12 floats are zeroed, collapsing the quad to a single
                // point.
                for (int ii = 0; ii < 12; ii++) {
                    vertices.put(0f);
                }
            }
            ((Buffer) vertices).rewind();
        }
    }

    @Override
    public void release() {
        renderers.release();
        for (PipSource source : sources) {
            source.source.release();
            // The mask texture is deleted for every source, including those whose id is 0.
            GlUtils.deleteTextures(source.textureId);
        }
        sources.clear();
    }

    public PipRenderer(Size outputSize) {
        this.outputSize = outputSize;
        this.renderers = new EffectResources();
        this.projectionMatrix = new float[16];
        // Maps x from 0 to the output width and y from 0 to its height onto -1 to 1; for 1280x720,
        // pixel (1280, 720) lands at (1, 1).
        Matrix.orthoM(projectionMatrix, 0, 0, outputSize.getWidth(), 0, outputSize.getHeight(), -1, 1);
    }
}
