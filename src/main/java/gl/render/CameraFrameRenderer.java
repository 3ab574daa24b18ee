/*
 * Renders camera frames into an offscreen framebuffer at the fixed effect size, then blits that
 * framebuffer to the caller's framebuffer inside a letterboxing viewport. processImageAtTime fills
 * one of four FrameBundle slots in a ring under the object lock. draw, which needs a current GL
 * context, takes the most recently written slot, uploads it to textures when it is new and returns
 * its timestamp. surfaceCreated must run before draw or captureBlit because it creates the blitter
 * and framebuffer; surfaceDestroyed frees those and every bundle. captureImage converts a frame to
 * packed 4-byte pixels on the CPU without touching GL.
 */
package gl.render;

import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.util.Size;
import android.view.View;

import app.media.EffectActivationListener;
import app.media.EffectRenderer;
import app.gl.Framebuffer;
import app.gl.Viewport;
import app.gfx.blur.Blitter;
import app.gfx.blur.YuvBlitter;
import app.ui.overlay.EmptyHolder;
import app.ui.overlay.TextMaskInfo;

import com.fenriro.sdk.core.gl.FrameBundle;
import com.fenriro.sdk.core.params.CameraOrientation;
import com.fenriro.sdk.core.params.ConsistencyMode;
import com.fenriro.sdk.core.params.FullImageDataParams;
import com.fenriro.sdk.core.params.PixelFormatType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class CameraFrameRenderer implements EffectRenderer {
    /**
     * Always 0. The index mappers add it to x and y, so it does not shift any index.
     */
    public static final int ZERO_INDEX;
    /**
     * Draws the offscreen framebuffer's texture to the surface. It is created in surfaceCreated
     * and is released and nulled in surfaceDestroyed.
     */
    public Blitter blitter;
    /**
     * Ring of four frame slots, filled by processImageAtTime and read by draw. Access to the array
     * and to writeIndex goes through this object's lock.
     */
    public final FrameBundle[] bundles = new FrameBundle[4];

    /**
     * Offscreen target sized to size. draw renders the camera frame into it, and captureBlit
     * copies from it.
     */
    public Framebuffer framebuffer;
    /**
     * Identity matrix set in the constructor. It is passed as both the vertex and the texture
     * matrix for the final blit.
     */
    public final float[] matrix = new float[16];
    /**
     * Framebuffer binding saved at the start of draw and restored before the final blit.
     */
    public final int[] previousFramebuffer = new int[1];
    /**
     * Fixed effect resolution. It sets the offscreen framebuffer size and the aspect ratio used by
     * surfaceChanged.
     */
    public Size size;
    public Viewport viewport;
    /**
     * Slot the next frame is written to. draw reads the slot just before it, wrapping from 0 to
     * the last slot.
     */
    public int writeIndex;

    // Class initialisation also loads the native core library.
    static {
        ZERO_INDEX = 0;
        System.loadLibrary("native-core-sdk");
    }

    /**
     * Maps pixel (x, y) of a width by height frame to an int index in captureImage's output, so
     * the chosen mapper decides the layout of the output pixels.
     */
    public interface IndexMapper {
        int map(int width, int height, int x, int y);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void attach() {
    }

    @Override
    public void surfaceChanged(int width, int height) {
        int i = width;
        // Fits the effect's aspect ratio to the surface height and centres it horizontally. For
        // example, a 720x1280 effect on a 1200x1920 surface gives effectWidth 1920 * 720 / 1280 =
        // 1080 and an x offset of (1200 - 1080) / 2 = 60. A narrower surface gives a negative
        // offset, which crops both sides.
        int effectWidth = (int) (((float) height) * (((float) this.size.getWidth()) / ((float) this.size.getHeight())));
        this.viewport.set((i - effectWidth) / 2, 0, effectWidth, height);
    }

    @Override
    public void surfaceCreated(int width, int height) {
        // Needs a current GL context. Bundles are not created here; processImageAtTime creates
        // them when it first fills each slot.
        this.blitter = new Blitter(false);
        this.framebuffer = Framebuffer.create(this.size.getWidth(), this.size.getHeight());
    }

    @Override
    public void surfaceDestroyed() {
        Blitter blitter2 = this.blitter;
        if (blitter2 != null) {
            blitter2.release();
            this.blitter = null;
        }
        Framebuffer framebuffer2 = this.framebuffer;
        if (framebuffer2 != null) {
            framebuffer2.release();
            this.framebuffer = null;
        }
        // Bundles are freed under the lock so processImageAtTime cannot fill a slot while it is
        // released. Every slot is nulled, so the next frames allocate fresh bundles.
        synchronized (this) {
            for (int i = 0; i < this.bundles.length; i++) {
                FrameBundle bundle = this.bundles[i];
                if (bundle != null) {
                    bundle.release();
                }
                this.bundles[i] = null;
            }
        }
    }

    @Override
    public void processImage(FullImageDataParams params) {
    }

    @Override
    public void processImageAtTime(FullImageDataParams params, long timestamp) {
        FullImageDataParams fullImageDataParams = params;
        long j = timestamp;
        int effectWidth = params.getWidth();
        int height = params.getHeight();
        int fmt = params.getPixelFormat();
        FrameBundle bundle;
        // Slot selection, replacement and filling the bundle all happen under the lock.
        synchronized (this) {
            // The current slot's bundle is reused when its width, height and format match the
            // frame. Otherwise it is released and replaced by a new bundle with the frame's
            // geometry.
            bundle = this.bundles[this.writeIndex];
            boolean dispose = false;
            if (bundle == null) {
                FrameBundle[] frameBundleArr = this.bundles;
                int i = this.writeIndex;
                FrameBundle frameBundle = new FrameBundle(effectWidth, height, fmt);
                frameBundleArr[i] = frameBundle;
                bundle = frameBundle;
            } else {
                if (!(effectWidth == bundle.width && height == bundle.height && fmt == bundle.format)) {
                    dispose = true;
                }
                if (dispose) {
                    bundle.release();
                    FrameBundle[] frameBundleArr2 = this.bundles;
                    int i2 = this.writeIndex;
                    FrameBundle frameBundle2 = new FrameBundle(effectWidth, height, fmt);
                    frameBundleArr2[i2] = frameBundle2;
                    bundle = frameBundle2;
                }
            }
        // YUV_420_888 is read as three planes with strides. Every other format is read as a single
        // plane.
        if (params.getPixelFormat() == FrameBundle.FORMAT_YUV_420_888) {
            // The native helper receives all three planes with their pixel and row strides, and
            // takes the bundle's yBuffer and uvBuffer as outputs.
            ByteBuffer byteBuffer = (ByteBuffer) params.getPlane0();
            ByteBuffer plane1 = (ByteBuffer) params.getPlane1();
            ByteBuffer plane2 = (ByteBuffer) params.getPlane2();
            FrameBundle.setCameraYUVBuffer(fullImageDataParams.getWidth(), params.getHeight(), byteBuffer, plane1, plane2, params.getPixelStride0(), params.getRowStride0(), params.getPixelStride1(), params.getRowStride1(), params.getPixelStride2(), params.getRowStride2(), bundle.yBuffer, bundle.uvBuffer);
        } else {
            ByteBuffer byteBuffer2 = (ByteBuffer) params.getPlane0();
            // The single-plane path passes only plane 0 and its row stride, with rgbaBuffer as the
            // output.
            FrameBundle.setCameraRGBABuffer(fullImageDataParams.getWidth(), params.getRowStride0(), params.getHeight(), byteBuffer2, bundle.rgbaBuffer);
        }
        // The texture transform mode depends on mirroring and orientation: mode 3 for mirrored
        // DEG_270 frames, 0 for other mirrored frames and 2 for unmirrored ones. All three pass
        // 90.
        CameraOrientation orientation = params.getCameraOrientation();
        if (params.isRequireMirroring()) {
            if (orientation == CameraOrientation.DEG_270) {
                FrameBundle.setTextureTransform(bundle.textureMatrix, 90, 3);
            } else {
                FrameBundle.setTextureTransform(bundle.textureMatrix, 90, 0);
            }
        } else {
            FrameBundle.setTextureTransform(bundle.textureMatrix, 90, 2);
        }
        // pendingUpload tells draw to upload this bundle's buffers to its textures the next time
        // it selects this slot.
        bundle.pendingUpload = true;
        bundle.timestamp = j;
            // Advances the ring. With four slots, writing slot 3 sets writeIndex back to 0, so the
            // oldest slot is overwritten next.
            this.writeIndex++;
            if (this.writeIndex >= this.bundles.length) {
                this.writeIndex = 0;
            }
        }
    }

    @Override
    public void captureBlit(int requestedWidth, int requestedHeight) {
        // Copies the whole offscreen framebuffer onto the default framebuffer, scaled to the
        // requested size with linear filtering. glBlitFramebuffer needs OpenGL ES 3.0 and the
        // framebuffer created by surfaceCreated.
        if (this.size != null) {
            GLES30.glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, this.framebuffer.framebufferId);
            GLES30.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, 0);
            GLES30.glBlitFramebuffer(0, 0, this.size.getWidth(), this.size.getHeight(), 0, 0, requestedWidth, requestedHeight, GLES20.GL_COLOR_BUFFER_BIT, GLES20.GL_LINEAR);
        }
    }

    /**
     * Converts the frame into a new 4-bytes-per-pixel buffer laid out by pickIndexMapper. Returns
     * null for formats other than YUV_420_888 and RGBA_8888.
     */
    @Override
    public ByteBuffer captureImage(FullImageDataParams params, PixelFormatType format, EmptyHolder emptyHolder) {
        ByteBuffer buffer;
        if (params.getPixelFormat() == FrameBundle.FORMAT_YUV_420_888) {
            int width = params.getWidth();
            int height = params.getHeight();
            ByteBuffer plane0 = (ByteBuffer) params.getPlane0();
            ByteBuffer plane1 = (ByteBuffer) params.getPlane1();
            ByteBuffer plane2 = (ByteBuffer) params.getPlane2();
            // Output is 4 bytes per pixel with no row padding, written through an int view in
            // native byte order. Every index the mapper returns must therefore lie between 0 and
            // width * height - 1.
            int stride = 4 * width;
            ByteBuffer buffer2 = ByteBuffer.allocate(stride * height);
            IntBuffer asIntBuffer = buffer2.order(ByteOrder.nativeOrder()).asIntBuffer();
            IndexMapper mapper = pickIndexMapper(params);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Chroma planes are subsampled by two in both directions.
                    int rowIndex = y >> 1;
                    int columnIndex = x >> 1;
                    // Luma is read at row stride times y plus x, which requires plane 0 to have a
                    // pixel stride of 1. Chroma uses both strides of its plane. For y = 5 and x =
                    // 7, the chroma sample comes from row 2, column 3.
                    int yValue = plane0.get((params.getRowStride0() * y) + x) & 255;
                    int uValue = plane1.get((params.getRowStride1() * rowIndex) + (params.getPixelStride1() * columnIndex)) & 255;
                    int vValue = plane2.get((rowIndex * params.getRowStride2()) + (columnIndex * params.getPixelStride2())) & 255;
                    // Limited-range YUV to RGB with BT.601 coefficients: luma below 16 is clamped
                    // to 0 before scaling, and chroma is centred on 128. For Y=16 and U=V=128
                    // every channel is 0; for Y=235 each channel is 254 after truncation.
                    int red = (int) ((1.164f * ((float) Math.max(yValue - 16, 0))) + (1.596f * ((float) (vValue - 128))));
                    int green = (int) ((1.164f * ((float) Math.max(yValue - 16, 0))) - (((float) (vValue - 128)) * 0.813f) - (((float) (uValue - 128)) * 0.391f));
                    int blue = (int) ((1.164f * ((float) Math.max(yValue - 16, 0))) + (((float) (uValue - 128)) * 2.018f));
                    // Each channel is clamped to 0..255 so it stays within its own byte of the
                    // packed int.
                    int red2 = red < 0 ? 0 : Math.min(red, 255);
                    int green2 = green < 0 ? 0 : Math.min(green, 255);
                    int blue2 = blue < 0 ? 0 : Math.min(blue, 255);
                    // The pixel is packed with opaque alpha in the top byte, red in bits 16-23,
                    // green in bits 8-15 and blue in bits 0-7.
                    int alpha = -16777216;
                    int red3 = red2 << 16;
                    int green3 = green2 << 8;
                    asIntBuffer.put(mapper.map(width, height, x, y), alpha | blue2 | red3 | green3);
                }
            }
            buffer = buffer2;
        } else if (params.getPixelFormat() != PixelFormat.RGBA_8888) {
            buffer = null;
        } else {
            int width2 = params.getWidth();
            int height2 = params.getHeight();
            ByteBuffer plane3 = (ByteBuffer) params.getPlane0();
            // rewind moves the plane to position 0 because the int view starts at the buffer's
            // current position.
            plane3.rewind();
            IntBuffer rgba = plane3.order(ByteOrder.nativeOrder()).asIntBuffer();
            ByteBuffer buffer3 = ByteBuffer.allocate((width2 * 4) * height2);
            IntBuffer asIntBuffer2 = buffer3.order(ByteOrder.nativeOrder()).asIntBuffer();
            IndexMapper mapper2 = pickIndexMapper(params);
            for (int y2 = 0; y2 < height2; y2++) {
                for (int x2 = 0; x2 < width2; x2++) {
                    // Row stride is in bytes, so dividing it by 4 gives the row start in ints.
                    // With rowStride0 4096 and y2 = 2, the source index is 2048 + x2. Pixel values
                    // are copied unchanged; only their placement changes.
                    asIntBuffer2.put(mapper2.map(width2, height2, x2, y2), rgba.get((((params.getRowStride0() * y2) / 4) + x2)));
                }
            }
            buffer = buffer3;
        }
        return buffer;
    }

    public final IndexMapper pickIndexMapper(FullImageDataParams fullImageDataParams) {
        // Used by captureImage for both formats. Mirrored DEG_90 frames get LinearIndexMapper,
        // other mirrored frames get MirrorIndexMapper, and unmirrored frames get
        // RowMajorIndexMapper.
        if (fullImageDataParams.isRequireMirroring()) {
            if (fullImageDataParams.getCameraOrientation() == CameraOrientation.DEG_90) {
                return LinearIndexMapper.INSTANCE;
            }
            return MirrorIndexMapper.INSTANCE;
        }
        return RowMajorIndexMapper.INSTANCE;
    }

    @Override
    public void unloadEffect(String path) {
    }

    @Override
    public void loadEffect(String path) {
    }

    @Override
    public void loadEffectWithListener(String path, EffectActivationListener listener) {
    }

    @Override
    public ArEffectInfo findEffect(String path) {
        return new ArEffectInfo();
    }

    @Override
    public void setTouchHandler(TextMaskInfo touchHandler) {
    }

    @Override
    public View.OnTouchListener getTouchListener() {
        return null;
    }

    @Override
    public long draw() {
        FrameBundle bundle;
        synchronized (this) {
            // The newest frame sits in the slot just behind writeIndex. When writeIndex is 0, the
            // index wraps to the last slot.
            int index = this.writeIndex - 1;
            if (index < 0) {
                index = this.bundles.length - 1;
            }
            bundle = this.bundles[index];
        }
        if (bundle == null) {
            // -1 means nothing has been written to that slot yet, for example before the first
            // processImageAtTime or after surfaceDestroyed.
            return -1;
        }
        // The current framebuffer binding is saved so the final blit returns to whatever target
        // the caller had bound. Depth testing is off for both 2D passes and is turned back on at
        // the end.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, this.previousFramebuffer, 0);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffer.framebufferId);
        GLES20.glViewport(0, 0, this.size.getWidth(), this.size.getHeight());
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Both texture ids being 0 marks a bundle whose textures do not exist yet. YUV bundles get
        // two textures; other formats get one and leave textures[1] at 0, which the parameter loop
        // below skips.
        if (bundle.textures[0] == 0 && bundle.textures[1] == 0) {
            if (bundle.format == FrameBundle.FORMAT_YUV_420_888) {
                GLES20.glGenTextures(2, bundle.textures, 0);
                if (bundle.textures[0] == 0 || bundle.textures[1] == 0) {
                    throw new RuntimeException("Error loading texture.");
                }
            } else {
                GLES20.glGenTextures(1, bundle.textures, 0);
                if (bundle.textures[0] == 0) {
                    throw new RuntimeException("Error loading texture.");
                }
            }
            for (int textureId : bundle.textures) {
                if (textureId != 0) {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                }
            }
            // Storage height is 360 for cropped bundles and the bundle height otherwise. The
            // upload below uses the same rule, so the two must change together.
            int height = bundle.cropped ? 360 : bundle.height;
            int width = bundle.width;
            // Immutable storage: R8 at full size plus RG8 at half width and height for YUV_420_888,
            // RGBA8 otherwise. Later frames only use glTexSubImage2D.
            if (bundle.format == FrameBundle.FORMAT_YUV_420_888) {
                GLES30.glBindTexture(GLES20.GL_TEXTURE_2D, bundle.textures[0]);
                GLES30.glTexStorage2D(GLES20.GL_TEXTURE_2D, 1, GLES30.GL_R8, width, height);
                GLES30.glBindTexture(GLES20.GL_TEXTURE_2D, bundle.textures[1]);
                GLES30.glTexStorage2D(GLES20.GL_TEXTURE_2D, 1, GLES30.GL_RG8, width / 2, height / 2);
            } else {
                GLES30.glBindTexture(GLES20.GL_TEXTURE_2D, bundle.textures[0]);
                GLES30.glTexStorage2D(GLES20.GL_TEXTURE_2D, 1, GLES30.GL_RGBA8, width, height);
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
        if (bundle.pendingUpload) {
            int height2 = bundle.cropped ? 360 : bundle.height;
            // A cropped upload starts 38400 bytes into yBuffer, half that into uvBuffer, whose
            // plane is half height with rows of the same byte length, and four times that into
            // rgbaBuffer, which holds 4 bytes per pixel.
            int offset = bundle.cropped ? 38400 : 0;
            if (bundle.format == FrameBundle.FORMAT_YUV_420_888) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, bundle.textures[0]);
                GLES30.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bundle.width, height2, GLES30.GL_RED, GLES20.GL_UNSIGNED_BYTE, bundle.yBuffer.position(offset));
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, bundle.textures[1]);
                GLES30.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bundle.width / 2, height2 / 2, GLES30.GL_RG, GLES20.GL_UNSIGNED_BYTE, bundle.uvBuffer.position(offset / 2));
            } else {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, bundle.textures[0]);
                GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bundle.width, height2, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, bundle.rgbaBuffer.position(offset * 4));
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            // Cleared so an already uploaded frame is not sent again if draw runs before
            // processImageAtTime refills the slot.
            bundle.pendingUpload = false;
        }
        if (bundle.format == FrameBundle.FORMAT_YUV_420_888) {
            // Each bundle lazily creates a blitter for its format and keeps it for later draws.
            if (bundle.yuvBlitter == null) {
                bundle.yuvBlitter = new YuvBlitter(true);
            }
            bundle.yuvBlitter.draw(false, bundle.textures, bundle.vertexMatrix, bundle.textureMatrix);
        } else {
            if (bundle.rgbaBlitter == null) {
                bundle.rgbaBlitter = new Blitter(false);
            }
            bundle.rgbaBlitter.draw(true, bundle.textures[0], bundle.vertexMatrix, bundle.textureMatrix);
        }
        // Back on the saved framebuffer, the viewport letterboxes the effect, and the offscreen
        // texture is drawn with the identity matrix.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.previousFramebuffer[0]);
        this.viewport.apply();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        Blitter blitter2 = this.blitter;
        int i = this.framebuffer.textureId;
        float[] fArr = this.matrix;
        blitter2.draw(true, i, fArr, fArr);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        // Returns the timestamp that processImageAtTime stored with the frame just drawn.
        return bundle.timestamp;
    }

    @Override
    public void playbackPlay() {
    }

    @Override
    public void playbackPause() {
    }

    @Override
    public void playbackStop() {
    }

    @Override
    public void release() {
    }

    @Override
    public void setConsistencyMode(ConsistencyMode mode) {
    }

    @Override
    public void setEffectSize(int width, int height) {
    }

    @Override
    public void setExternalCameraTexture(int textureId, int width, int height) {
    }

    @Override
    public void setUseExtCamTex(boolean ext) {
    }

    @Override
    public ByteBuffer readPixels(int x, int y) {
        return null;
    }

    public CameraFrameRenderer(Size size2) {
        // GL objects are not created here; they are created later in surfaceCreated.
        this.size = size2;
        this.viewport = new Viewport(size2);
        Matrix.setIdentityM(this.matrix, 0);
    }
}
