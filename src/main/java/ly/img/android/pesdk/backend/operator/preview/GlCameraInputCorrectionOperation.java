/*
 * Turns the raw camera frame into an upright, aspect-correct image in correctedTexture and also
 * into a small icon texture that is handed to RoxLoadOperation. setup must run first. It reads the
 * camera controller, builds the program and both shapes, and allocates the two framebuffers.
 * render reads the preview size, rotation and facing on each frame. It rebuilds the texture
 * transform and the letterboxed quad only when one of those values changes. It then draws the
 * source twice: letterboxed into correctedTexture and stretched over the full icon.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.opengl.GLES20;

import app.core.AppContext;
import ui.preview.CameraController;
import ui.preview.render.texture.TextureFrameRenderer;
import app.opengl.program.DefaultProgramImpl;
import ly.img.android.opengl.canvas.ShapeDrawer;
import app.video.gl.GlTexture;
import editor.sdk.core.studio.engine.operator.base.GlOperation;

import ly.img.android.acs.constants.CameraFacing;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation;

public class GlCameraInputCorrectionOperation extends GlOperation {

    /**
     * Unrotated texture coordinates in strip order; texCoords is reset from this before each new
     * transform.
     */
    public static final float[] DEFAULT_TEX_COORDS = new float[]{
        0, 0,
        0, 1,
        1, 0,
        1, 1
    };
    public GlFrameBufferTexture correctedTexture;

    public DefaultProgramImpl program;
    public ShapeDrawer cameraShape;

    /**
     * Quad corners in clip space, rewritten with the letterboxed rectangle whenever the layout
     * changes.
     */
    public float[] vertexCoords = new float[]{
        -1, 1,
        -1, -1,
        1, 1,
        1, -1
    };
    public float[] texCoords = new float[]{
        0, 0,
        0, 1,
        1, 0,
        1, 1
    };
    public Matrix transformMatrix = new Matrix();
    public CameraController cameraController;
    /**
     * The -1 values and the false facing are cache keys that cannot match a first real layout, so
     * the first frame with a known preview size builds the layout.
     */
    public int lastRotation = -1;
    public float lastAspect = -1;
    public boolean lastFrontFacing;
    public GlFrameBufferTexture iconTexture;
    public ShapeDrawer previewShape;


    @Override
    public void setup() {

        cameraController = CameraController.getInstance();


        ShapeDrawer shape = new ShapeDrawer(ShapeDrawer.DEFAULT_SHAPE_DATA, false);
        cameraShape = shape;
        DefaultProgramImpl p;
        try {
            p = new DefaultProgramImpl();
        } catch (java.io.IOException e) {
            // the program reads its shaders from the app's raw resources
            throw new IllegalStateException(e);
        }
        program = p;
        ShapeDrawer shape2 = new ShapeDrawer(ShapeDrawer.DEFAULT_SHAPE_DATA, false);
        previewShape = shape2;

        GlFrameBufferTexture correctedTexture = new GlFrameBufferTexture(width, height);
        correctedTexture.setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
        this.correctedTexture = correctedTexture;
        // 72 density-independent pixels converted to pixels; for example, density 3 gives a 216 x
        // 216 icon texture.
        float dpSize = AppContext.getResources().getDisplayMetrics().density * 72f;
        iconTexture = new GlFrameBufferTexture(Math.round(dpSize), Math.round(dpSize));
        correctedTexture.setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
    }

    @Override
    public void bindStateHandler(
        StateHandler stateHandler) {
    }

    @Override
    public GlTexture render(GlTexture sourceTexture) {

        correctedTexture.startRecord(true, 0);


        // Only a TextureFrameRenderer source switches the program to external-texture sampling.
        if (sourceTexture instanceof TextureFrameRenderer) {
            program.setUseExternalTexture(true);
        }

        CameraController.PreviewSize displayCameraInfo = cameraController.getPreviewSize();

        int rotation;
        // rotation is read while holding the controller's monitor, so the read is ordered against
        // any writer that locks the same object.
        synchronized (cameraController) {
            rotation = cameraController.rotation;
        }
        // aspect is height over width, for example 1080 / 1920 = 0.5625, or -1 while no preview
        // size is known.
        float aspect = displayCameraInfo != null ? (float) displayCameraInfo.height
            / displayCameraInfo.width : -1f;

        boolean frontFacing = cameraController.settingsState.facing == CameraFacing.FRONT;

        // The layout is recomputed only when aspect, rotation or facing differ from the cached
        // values. If the preview size is still null, the cache is left alone, so the check repeats
        // on the next frame.
        if (lastAspect != aspect || lastRotation != rotation || lastFrontFacing != frontFacing) {
            // update render layout
            if (displayCameraInfo != null) {
                lastFrontFacing = frontFacing;
                lastAspect = aspect;
                lastRotation = rotation;

                // mapPoints transforms in place, so texCoords is restored first; otherwise each
                // change would stack on the previous transform.
                System.arraycopy(DEFAULT_TEX_COORDS, 0, texCoords, 0, DEFAULT_TEX_COORDS.length);
                transformMatrix.reset();
                // Rotating about the texture centre and then flipping y maps corners like this: at
                // 90 degrees on the back camera, (0,0) goes to (1,0) and then to (1,1). The front
                // camera also mirrors x.
                transformMatrix.postRotate(rotation, 0.5f, 0.5f);
                float s_x = frontFacing ? -1 : 1;
                transformMatrix.postScale(s_x, -1, 0.5f, 0.5f);
                transformMatrix.mapPoints(texCoords);

                RelativeRectFast rect;
                int originSizeX = displayCameraInfo.width;
                int originSizeY = displayCameraInfo.height;


                float wantedSizeX = width;
                float wantedSizeY = height;
                // A zero camera or target height would divide by zero, so the whole frame with
                // aspect 1 is used instead.
                if (originSizeY == 0 || wantedSizeY == 0) {
                    rect = new RelativeRectFast(0, 0, 1, 1, 1);
                } else {
                    double mw = originSizeX;
                    double mh = originSizeY;
                    double scaleX = wantedSizeX / mw;
                    double scaleY = wantedSizeY / mh;
                    double mx = 0f;
                    double my;

                    // fit the camera frame into the wanted size, keeping its aspect ratio
                    if (originSizeX != 0 || originSizeY != 0) {
                        // Fits the frame inside the target by the smaller scale. For a 1920 x 1080
                        // frame and a 1080 x 1920 target, scaleX is 0.5625 and scaleY about 1.78,
                        // so the frame becomes 1080 x 607.5.
                        if (scaleX <= scaleY) {
                            mh = mh * wantedSizeX / mw;
                            mw = wantedSizeX;
                        } else {
                            mw = mw * wantedSizeY / mh;
                            mh = wantedSizeY;
                        }
                    }

                    // The fitted frame is centred along the axis it does not fill. In the example,
                    // my is (1920 - 607.5) / 2 = 656.25, which gives a relative rect of 0, 0.342,
                    // 1, 0.658.
                    if (mw == wantedSizeX) {
                        my = (wantedSizeY - mh) / 2;
                    } else if (mh == wantedSizeY) {
                        my = 0;
                        mx = (wantedSizeX - mw) / 2;
                    } else {
                        mx = (wantedSizeX - mw) / 2;
                        my = (wantedSizeY - mh) / 2;
                    }
                    rect = new RelativeRectFast(
                        mx / wantedSizeX,
                        my / wantedSizeY,
                        (mx + mw) / wantedSizeX,
                        (my + mh) / wantedSizeY,
                        (double) wantedSizeX / wantedSizeY
                    );
                }
                // The relative rect is resolved against a reference rect spanning -1 to 1 on both
                // axes, and its absolute corners become the quad's vertex positions.
                Rect referenceRect = RectRecycler.obtainRect(
                    -1,
                    -1,
                    1,
                    1
                );
                rect.updateFromRect(referenceRect);
                MultiRect pixelRect = MultiRect.obtainFromFloats(
                    rect.toAbsoluteX(rect.left),
                    rect.toAbsoluteY(rect.top),
                    rect.toAbsoluteX(rect.right),
                    rect.toAbsoluteY(rect.bottom)
                );
                // The borrowed reference rect goes back to the recycler once the absolute corners
                // have been taken.
                RectRecycler.recycle(referenceRect);

                // Corners are written as left-bottom, left-top, right-bottom, right-top, matching
                // the order of the texCoords pairs so each vertex keeps its texture coordinate.
                vertexCoords[0] = pixelRect.left;
                vertexCoords[1] = pixelRect.bottom;

                vertexCoords[2] = pixelRect.left;
                vertexCoords[3] = pixelRect.top;

                vertexCoords[4] = pixelRect.right;
                vertexCoords[5] = pixelRect.bottom;

                vertexCoords[6] = pixelRect.right;
                vertexCoords[7] = pixelRect.top;

                // pixelRect is released only after its four values have been copied out.
                pixelRect.recycle2();

                // Both shapes share the corrected texture coordinates. The camera quad is
                // letterboxed, while the preview quad uses the default positions for the icon.
                cameraShape.updateVertices(vertexCoords, texCoords);
                previewShape.updateVertices(ShapeDrawer.DEFAULT_POSITIONS, texCoords);
            }
        }

        cameraShape.enable(program);
        program.bindTexture(sourceTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        cameraShape.disable();

        // correctedTexture must stop recording before the icon pass starts, because that pass
        // records into a different framebuffer.
        correctedTexture.stopRecord();
        iconTexture.startRecord(true, 0);

        previewShape.enable(program);
        program.bindTexture(sourceTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        previewShape.disable();

        iconTexture.stopRecord();
        GlFrameBufferTexture property = iconTexture;
        // The icon is published on every frame, after its pass has finished.
        RoxLoadOperation.Companion.setPreviewTexture(property);
        return correctedTexture;
    }


}
