/*
 * Runs an effect renderer over decoded video frames, fed either as a GL texture or as a decoder
 * YUV byte buffer. isFinished takes the texture path: it hands the texture to the effect renderer,
 * draws it into outputFramebuffer, packs it to YUV with a YuvConverter and reads the planes into
 * yuvBuffer, which imageParams points into. uploadFrame instead builds imageParams straight from
 * the decoder buffer. render passes imageParams to the effect renderer and draws, going through
 * rotationFramebuffer and transformMatrix when the source is rotated. Both frame paths call
 * updateEffectSize first, keeping sizes, rotation and the rotation framebuffer in step.
 */
package app.effects.gl;

import android.graphics.ImageFormat;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenriro.sdk.core.AspectRatio;
import com.fenriro.sdk.core.VideoResolution;
import com.fenriro.sdk.core.params.CameraOrientation;
import com.fenriro.sdk.core.params.ConsistencyMode;
import com.fenriro.sdk.core.params.FullImageDataParams;
import com.fenriro.sdk.ve.media.DecodeParams;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.HashSet;
import java.util.Set;

import app.gfx.blur.Blitter;
import app.gl.Framebuffer;
import app.gl.GlUtils;
import app.media.EffectRenderer;
import app.media.ResolutionCalculator;
import app.media.decode.VideoMatrixUtils;
import gl.render.NamedEffectSource;

public class MaskOnVideoRenderer implements EffectFrameRenderer {

    /**
     * Ratio used only for the initial effectSize and rotationFramebuffer, before updateEffectSize
     * has seen a real frame.
     */
    public static final AspectRatio DEFAULT_ASPECT_RATIO = new AspectRatio(0.5625);

    /**
     * Source rotation in degrees last applied by updateEffectSize; render uses the intermediate
     * framebuffer and rotating blit only while it is non-zero.
     */
    public int rotation = 0;
    /**
     * Column-major 4x4 matrix rebuilt by updateEffectSize and read only by the final blit in
     * render.
     */
    public final float[] transformMatrix = new float[16];

    /**
     * Views made by slicePlane that share yuvBuffer's memory, so each readback into yuvBuffer
     * refreshes them without new slicing.
     */
    public ByteBuffer vPlane;
    public ByteBuffer uPlane;
    public ByteBuffer yPlane;

    /**
     * Direct buffer receiving glReadPixels output; reallocated, and its plane views recut, only
     * when renderSize changes.
     */
    public ByteBuffer yuvBuffer;
    public final Blitter frameTexRenderer = new Blitter(false);
    /**
     * Effect output target while rotation is non-zero, sized to outputSize and recreated on every
     * size or rotation change.
     */
    public Framebuffer rotationFramebuffer;

    /**
     * Texture id and size last passed to setExternalCameraTexture; any difference triggers a new
     * call and resets frameCount.
     */
    public int cameraTexture = 0;
    public int cameraWidth = 0;
    public int cameraHeight = 0;
    /**
     * Tracks the effect renderer's texture mode so setUseExtCamTex is called only on a switch:
     * isFinished turns it on, uploadFrame turns it off.
     */
    public boolean useExternalCamTex = false;

    public EffectRenderer effectPlayer;
    /**
     * Frame description for processImage, rebuilt by isFinished or uploadFrame; render does
     * nothing while it is null.
     */
    public FullImageDataParams imageParams;
    public Blitter cameraTexRenderer;

    /**
     * Frames seen since the camera texture last changed; isFinished returns true from the second
     * such frame.
     */
    public long frameCount = 0;

    /**
     * Upper bound on the effect width; setPassIndex also overwrites it, and updateEffectSize
     * further caps it by the shorter source side.
     */
    public int maxSize;
    public Size effectSize;
    public Size outputSize;

    public final ResolutionCalculator sizeCalculator;

    /**
     * Paths recorded after a synchronous load; a path already here skips the onInfo calls.
     */
    public final Set<String> loadedEffects = new HashSet<>();

    /**
     * Active effect; setEffectLayer ignores a repeat of it, and release stops playback only when
     * it is non-null.
     */
    @Nullable
    public Uri currentUri;

    /**
     * Texture-path render size; any change rebuilds outputFramebuffer, yuvConverter, yuvBuffer and
     * its plane views.
     */
    @Nullable
    public Size renderSize = null;

    @Nullable
    public Framebuffer outputFramebuffer = null;

    @Nullable
    public YuvConverter yuvConverter;

    @Nullable
    public StatusListener listener = null;

    /**
     * Selects between blocking loadEffect and loadEffectWithListener in setEffectLayer.
     */
    public final ConsistencyMode consistencyMode;

    /**
     * Creates a renderer that uses an effect to draw on video frames.
     *
     * @param effectPlayer Effect player.
     * @param maxSize Maximum size of rendered frame.
     * @param consistencyMode Indicates whether effect is loaded synchronously or asynchronously.
     */
    public MaskOnVideoRenderer(final EffectRenderer effectPlayer,
                               final ResolutionCalculator sizeCalculator, int maxSize,
                               final ConsistencyMode consistencyMode) {
        this.maxSize = maxSize;
        this.sizeCalculator = sizeCalculator;
        // Starts at the default ratio; updateEffectSize replaces effectSize once real frame
        // dimensions are known.
        this.effectSize = sizeCalculator.computeSizeFromWidth(maxSize, DEFAULT_ASPECT_RATIO);
        this.outputSize = effectSize;
        this.rotationFramebuffer = Framebuffer.create(effectSize);
        this.consistencyMode = consistencyMode;

        // Setup errors are logged, not rethrown, so construction completes even if the effect
        // renderer failed to initialise.
        try {
            this.effectPlayer = effectPlayer;
            this.effectPlayer.setConsistencyMode(consistencyMode);
            this.effectPlayer.surfaceCreated(effectSize.getWidth(), effectSize.getHeight());
            this.effectPlayer.setEffectSize(effectSize.getWidth(), effectSize.getHeight());
        } catch (Exception e) {
            Log.e("MaskOnVideoRenderer", "Error while creating EffectPlayer. Size = " + effectSize.toString(), e);
        }

        GlUtils.checkGlError("Mask Renderer Create");
    }

    @Override
    public void setEffectLayer(@NonNull NamedEffectSource id) {
        final Uri uri = id.getUri();

        // A null uri, or the one already active, leaves the current effect unchanged.
        if (uri == null || uri.equals(currentUri)) {
            return;
        }

        final String path = uri.toString();

        // After release nulls effectPlayer nothing is loaded and currentUri stays as it was.
        if (effectPlayer != null) {
            if (consistencyMode == ConsistencyMode.SYNCHRONOUS) {
                if (!loadedEffects.contains(path)) {
                    if (listener != null) listener.onInfo(path);
                    effectPlayer.loadEffect(path);
                    loadedEffects.add(path);
                    // onInfo reports the finished load, as EffectActivationListener does for an
                    // asynchronous one.
                    if (listener != null) listener.onInfo(path);
                } else {
                    // A path loaded before is reloaded without any onInfo calls.
                    effectPlayer.loadEffect(path);
                }
            } else {
                // Asynchronous loads report a start only for paths not in loadedEffects;
                // completion goes through EffectActivationListener, which receives this renderer.
                if (!loadedEffects.contains(path)) {
                    if (listener != null) listener.onInfo(path);
                }
                effectPlayer.loadEffectWithListener(path, new EffectActivationListener(this));
            }
            // Every switch sends these two strings through unloadEffect and then restarts playback
            // before recording the new uri.
            effectPlayer.unloadEffect("hideInteractive()");
            effectPlayer.unloadEffect("stopMusic()");
            effectPlayer.playbackPlay();
            currentUri = uri;
        }
    }

    @Override
    public void setPassIndex(int passIndex) {
        this.maxSize = passIndex;
    }

    @Override
    public void prepare() {
        if (effectPlayer != null) {
            // Keeps the effectPlayer reference, unlike release below, and resets currentUri so a
            // later setEffectLayer is not skipped as a repeat of the old uri.
            effectPlayer.release();
            currentUri = Uri.EMPTY;
        }
    }

    @Override
    public Size getFrameSize() {
        return effectSize;
    }

    @Override
    public void setCallback(@Nullable StatusListener callback) {
        listener = callback;
    }

    @Override
    public void release() {
        if (currentUri != null && effectPlayer != null) {
            effectPlayer.playbackStop();
        }
        // Once effectPlayer is null, every effect-renderer call in the other methods is skipped.
        if (effectPlayer != null) {
            effectPlayer.surfaceDestroyed();
            effectPlayer.destroy();
            effectPlayer = null;
        }

        if (cameraTexRenderer != null) cameraTexRenderer.release();
        if (outputFramebuffer != null) outputFramebuffer.release();
        if (rotationFramebuffer != null) rotationFramebuffer.release();
        if (yuvConverter != null) {
            yuvConverter.release();
            yuvConverter = null;
        }
        loadedEffects.clear();
        listener = null;
    }

    @Override
    public boolean isFinished(final int textureId, final DecodeParams decoderInfo) {
        // Texture path: prepares imageParams from textureId and returns whether at least two
        // frames were handled since the texture last changed.
        final int width = decoderInfo.width;
        final int height = decoderInfo.height;

        if (cameraTexRenderer == null) {
            cameraTexRenderer = new Blitter(true);
        }

        AspectRatio ar = new AspectRatio((double) width / height);
        // Resolution is fixed at VGA240; only the frame's aspect ratio varies the size, e.g. about
        // 1.78 for 1920x1080 input.
        Size size = sizeCalculator.computeSize(VideoResolution.Exact.VGA240, ar);
        boolean sizeChanged = false;
        // The first call, with no output framebuffer yet, always counts as a size change.
        if (outputFramebuffer == null || !size.equals(renderSize)) {
            sizeChanged = true;
        }
        if (sizeChanged) {
            renderSize = size;

            if (outputFramebuffer != null) outputFramebuffer.release();
            outputFramebuffer = Framebuffer.create(
                    renderSize.getWidth(),
                    renderSize.getHeight(),
                    false);
            if (yuvConverter != null) yuvConverter.release();
            yuvConverter = new YuvConverter(
                    renderSize.getWidth(),
                    renderSize.getHeight());

            final int rw = renderSize.getWidth();
            final int rh = renderSize.getHeight();
            final int rgb = 3;
            // Rounds up to a multiple of 8: rw = 426 gives (426 + 7) & ~7 = 432.
            final int cs = (rw + 7) & ~7; // Align width to 8
            // cs * rh * 3 / 2 bytes: for cs = 432 and rh = 240 that is 155520, an aligned Y area
            // plus half as much for chroma.
            yuvBuffer = ByteBuffer.allocateDirect(cs * rh * rgb / 2);

            // Y starts at 0, U after a full aligned Y area at cs * rh, and V rw / 8 * 4 bytes
            // beyond U; each limit counts from its own slice start.
            yPlane = slicePlane(yuvBuffer, 0, rw * rh);
            uPlane = slicePlane(yuvBuffer, cs * rh, rw * rh / 4);
            vPlane = slicePlane(yuvBuffer, cs * rh + rw / 8 * 4, rw * rh / 4);
        }

        // Pass the camera texture to the effect player when the texture or its size changes
        boolean cameraSizeChanged = (width != cameraWidth) || (height != cameraHeight);
        if (effectPlayer != null && (cameraTexture != textureId || cameraSizeChanged)) {
            cameraTexture = textureId;
            // Resetting here makes isFinished return false for the first frame on a new texture.
            frameCount = 0;
            cameraWidth = width;
            cameraHeight = height;
            effectPlayer.setExternalCameraTexture(textureId, width, height);
        }

        // Switches to external-texture mode once; uploadFrame switches back.
        if (!useExternalCamTex) {
            if (effectPlayer != null) {
                effectPlayer.setUseExtCamTex(true);
                useExternalCamTex = true;
            }
        }

        // Runs before drawing so effectSize, outputSize and rotation match this frame.
        updateEffectSize(decoderInfo.width, decoderInfo.height, decoderInfo.sourceRotation);

        // Converting RGB TO YUV
        {
            // Draws the source texture into outputFramebuffer at renderSize, giving an RGB copy
            // the converter samples from texture unit 0.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outputFramebuffer.framebufferId);
            GLES20.glViewport(0, 0, renderSize.getWidth(), renderSize.getHeight());
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            cameraTexRenderer.draw(false, textureId, cameraTexRenderer.matrix, cameraTexRenderer.matrix);

            // - Converting YUV
            yuvBuffer.rewind();
            // Three passes with an identity matrix draw into the converter's packed framebuffer;
            // each fragment packs four samples of one plane into r, g, b and a, spaced by xUnit.
            final YuvConverter converter = yuvConverter;
            final float[] matrix = GlUtils.identityMatrix;
            GLES20.glUseProgram(converter.program);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, converter.vertexBuffers[0]);
            GLES20.glVertexAttribPointer(converter.positionLocation, 3, GLES20.GL_FLOAT, false, 12, 0);
            GLES20.glEnableVertexAttribArray(converter.positionLocation);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, converter.vertexBuffers[1]);
            GLES20.glVertexAttribPointer(converter.texCoordLocation, 2, GLES20.GL_FLOAT, false, 8, 0);
            GLES20.glEnableVertexAttribArray(converter.texCoordLocation);
            GLES20.glUniformMatrix4fv(converter.vertexMatrixLocation, 1, false, matrix, 0);
            GLES20.glUniformMatrix4fv(converter.texMatrixLocation, 1, false, matrix, 0);
            GlUtils.bindTextureUnit(0, converter.textureLocation, outputFramebuffer.textureId, false);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, converter.packedFramebuffer.framebufferId);

            // Y plane
            GLES20.glUniform4fv(converter.coeffsLocation, 1, YuvConverter.Y_COEFFS, 0);
            GLES20.glUniform2f(converter.xUnitLocation,
                    matrix[0] / converter.frameSize.getWidth(),
                    matrix[1] / converter.frameSize.getWidth());
            // The Y block fills the bottom-left width/4 by height rectangle, the size kept in
            // uPlaneSize.
            GLES20.glViewport(0, 0, converter.uPlaneSize.getWidth(), converter.uPlaneSize.getHeight());
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, converter.vertexCount);

            // U plane
            GLES20.glUniform4fv(converter.coeffsLocation, 1, YuvConverter.U_COEFFS, 0);
            // Chroma doubles the step, so the taps fall at -3, -1, +1 and +3 texels and each
            // fragment spans eight source pixels.
            GLES20.glUniform2f(converter.xUnitLocation,
                    matrix[0] * 2.0f / converter.frameSize.getWidth(),
                    matrix[1] * 2.0f / converter.frameSize.getWidth());
            // U sits above the Y block at row uPlaneSize height, in a width/8 by height/2
            // rectangle.
            GLES20.glViewport(0, converter.uPlaneSize.getHeight(),
                    converter.vPlaneSize.getWidth(), converter.vPlaneSize.getHeight());
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, converter.vertexCount);

            // V plane
            GLES20.glUniform4fv(converter.coeffsLocation, 1, YuvConverter.V_COEFFS, 0);
            GLES20.glUniform2f(converter.xUnitLocation,
                    matrix[0] * 2.0f / converter.frameSize.getWidth(),
                    matrix[1] * 2.0f / converter.frameSize.getWidth());
            // V sits beside U, starting at column width/8 on the same rows.
            GLES20.glViewport(converter.vPlaneSize.getWidth(), converter.uPlaneSize.getHeight(),
                    converter.vPlaneSize.getWidth(), converter.vPlaneSize.getHeight());
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, converter.vertexCount);

            // -- Reading YUV
            GLES20.glReadPixels(0, 0, converter.packedSize.getWidth(), converter.packedSize.getHeight(),
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, yuvBuffer);
            // Restores default bindings so the caller's later drawing does not land in the packed
            // framebuffer or use this program.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glDisableVertexAttribArray(converter.texCoordLocation);
            GLES20.glDisableVertexAttribArray(converter.positionLocation);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            GLES20.glUseProgram(0);
            GlUtils.checkGlError("YUVConverter.convert");

            yuvBuffer.rewind();
            // The 8-aligned render width serves as row stride for all three planes, each with
            // pixel stride 1.
            int aligned = (renderSize.getWidth() + 7) & ~7; // Align width to 8

            CameraOrientation orientation = toCameraOrientation(decoderInfo);
            // imageParams refers to yuvBuffer's slices, so the next readback overwrites the data
            // it describes.
            imageParams = new FullImageDataParams(
                    renderSize.getWidth(),
                    renderSize.getHeight(),
                    yPlane, uPlane, vPlane,
                    aligned, aligned, aligned,
                    1, 1, 1,
                    orientation,
                    false, 0,
                    ImageFormat.YUV_420_888
            );
        }

        // Example: after a texture change frameCount goes 0 to 1 (false), then 2 (true).
        frameCount++;
        return frameCount > 1;
    }

    /**
     * Only exact 90, 180 and 270 map to turned orientations; any other value, including 360 or
     * negatives, gives DEG_0.
     */
    public final CameraOrientation toCameraOrientation(final DecodeParams decoderInfo) {
        CameraOrientation orientation;
        switch (decoderInfo.sourceRotation) {
            case 90:
                orientation = CameraOrientation.DEG_90;
                break;
            case 180:
                orientation = CameraOrientation.DEG_180;
                break;
            case 270:
                orientation = CameraOrientation.DEG_270;
                break;
            default:
                orientation = CameraOrientation.DEG_0;
        }
        return orientation;
    }

    /**
     * Returns a view from position with the given limit, then rewinds src; the view shares src's
     * memory. E.g. slicePlane(buf, 103680, 25560) starts at byte 103680 and covers 25560 bytes.
     */
    public final ByteBuffer slicePlane(final ByteBuffer src, final int position, final int limit) {
        src.position(position);
        ByteBuffer plane = src.slice();
        src.rewind();
        plane.limit(limit);
        return plane;
    }

    public final void updateEffectSize(final int srcFrameWidth, final int srcFrameHeight, final int sourceRotation) {
        if (effectPlayer == null) {
            return;
        }
        // The width bound is the smaller of maxSize and the shorter side: maxSize 720 gives 720
        // for 1920x1080 and 360 for 640x360.
        int newMaxSize = Math.min(maxSize, Math.min(srcFrameWidth, srcFrameHeight));
        final AspectRatio ar = new AspectRatio((double) srcFrameWidth / srcFrameHeight);
        Size newEffectSize = sizeCalculator.computeSizeFromWidth(newMaxSize, ar);
        Size newOutputSize = newEffectSize;
        // At 90 or 270 degrees the output swaps sides, so a W by H effect size becomes H by W.
        if (sourceRotation == 90 || sourceRotation == 270) {
            newOutputSize = new Size(newEffectSize.getHeight(), newEffectSize.getWidth());
        }
        // Only a change of rotation or of either size rebuilds the framebuffer and matrix and
        // resizes the effect renderer; unchanged frames touch nothing.
        if (sourceRotation != rotation || !newOutputSize.equals(outputSize) || !newEffectSize.equals(effectSize)) {
            effectSize = newEffectSize;
            outputSize = newOutputSize;

            rotation = sourceRotation;
            rotationFramebuffer.release();
            rotationFramebuffer = Framebuffer.create(outputSize);
            final float[] rotationMatrix = new float[16];
            final float[] centeredRotation = new float[16];
            Matrix.setIdentityM(rotationMatrix, 0);
            // Turns -(360 - rotation) degrees about z: 90 gives -270, the same turn as +90, and 0
            // gives -360, a full turn.
            Matrix.setRotateM(rotationMatrix, 0, -(360 - rotation), 0.0f, 0.0f, 1.0f);
            // transformMatrix = centerOffsetMatrix × rotation × uncenterOffsetMatrix, in that
            // order.
            Matrix.multiplyMM(centeredRotation, 0,
                    VideoMatrixUtils.centerOffsetMatrix, 0,
                    rotationMatrix, 0);
            Matrix.multiplyMM(transformMatrix, 0,
                    centeredRotation, 0,
                    VideoMatrixUtils.uncenterOffsetMatrix, 0);

            // The effect renderer gets outputSize, the possibly swapped size, while render's final
            // blit uses effectSize.
            effectPlayer.surfaceChanged(outputSize.getWidth(), outputSize.getHeight());
            effectPlayer.setEffectSize(outputSize.getWidth(), outputSize.getHeight());
        }
    }

    /**
     * Buffer path: imageParams holds slices of the caller's buffer, so its bytes are read when
     * render later calls processImage.
     */
    @Override
    public void uploadFrame(final ByteBuffer buffer, final DecodeParams decoderInfo) {

        // Stop rendering by camera texture if loaded by buffer
        if (useExternalCamTex) {
            if (effectPlayer != null) {
                effectPlayer.setUseExtCamTex(false);
                useExternalCamTex = false;
            }
        }

        updateEffectSize(decoderInfo.width, decoderInfo.height, decoderInfo.sourceRotation);

        // The U data starts codedWidth*codedHeight bytes into the buffer. The slices below are taken before
        // buffer.rewind(), so they keep their offsets.
        int uStart = decoderInfo.codedWidth * decoderInfo.codedHeight;
        buffer.position(uStart);
        ByteBuffer u = buffer.slice();
        ByteBuffer v;
        CameraOrientation orientation = toCameraOrientation(decoderInfo);

        if (decoderInfo.colorFormat == 19) { // planar: Y, U, V
            // Planar U is a quarter of the Y area, so V starts at uStart * 5 / 4; coded 1920x1088
            // puts U at 2088960 and V at 2611200, with chroma row stride codedWidth / 2.
            buffer.position(uStart * 5 / 4);
            v = buffer.slice();
            imageParams = new FullImageDataParams(
                    decoderInfo.width, decoderInfo.height,
                    buffer.rewind(), u, v,
                    decoderInfo.codedWidth,
                    decoderInfo.codedWidth / 2, decoderInfo.codedWidth / 2,
                    1, 1, 1,
                    orientation,
                    false, 0, ImageFormat.YUV_420_888);
        } else { // semi-planar: Y, interleaved chroma
            // For semi-planar data, U and V interleave: V starts one byte after U, each with pixel
            // stride 2 and row stride codedWidth.
            buffer.position(uStart + 1);
            v = buffer.slice();
            imageParams = new FullImageDataParams(
                    decoderInfo.width, decoderInfo.height,
                    buffer.rewind(), u, v,
                    decoderInfo.codedWidth,
                    decoderInfo.codedWidth, decoderInfo.codedWidth,
                    1, 2, 2,
                    orientation,
                    false, 0, ImageFormat.YUV_420_888);
        }
    }

    @Override
    public void render(
            final int textureId,
            final int framebufferId,
            final FloatBuffer vertexBuffer,
            final float startTime,
            final float endTime) {

        // Nothing is drawn until isFinished or uploadFrame has prepared a frame.
        if (effectPlayer == null || imageParams == null) {
            return;
        }

        // The prepared frame goes to the effect renderer before draw is called below.
        effectPlayer.processImage(imageParams);

        // Work on intermediate framebuffer if transformation needed
        int frameBufferId = (rotation == 0) ? framebufferId : rotationFramebuffer.framebufferId;

        {
            // Viewport is outputSize, the size last given to surfaceChanged.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
            GLES20.glViewport(0, 0, outputSize.getWidth(), outputSize.getHeight());
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            // draw is repeated as long as it returns -1; any other value ends the loop.
            while (true) {
                long pbo = effectPlayer.draw();
                if (pbo == -1) {
                    continue;
                } else {
                    break;
                }
            }

            // Blending is disabled, then GlUtils.enableAlphaBlend sets the state the caller sees
            // afterwards.
            GLES20.glDisable(GLES20.GL_BLEND);
            GlUtils.enableAlphaBlend();
        }

        // Rotate frame if needed
        if (rotation != 0) {
            // Second pass into the caller's framebuffer at effectSize, sampling
            // rotationFramebuffer through transformMatrix.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
            GLES20.glViewport(0, 0, effectSize.getWidth(), effectSize.getHeight());
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            frameTexRenderer.draw(true, rotationFramebuffer.textureId, GlUtils.identityMatrix, transformMatrix);
        }
    }
}
