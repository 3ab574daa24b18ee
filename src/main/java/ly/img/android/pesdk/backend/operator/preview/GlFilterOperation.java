/*
 * Applies the filter chosen in FilterSettings to the source texture and renders into
 * filterTexture, using a 3D lookup table, a hatch pattern or a two-colour duotone.
 * bindStateHandler and setup must both run before render. On each frame, render compares the
 * requested asset with the active one, loads lookup data and flags the operation dirty on a
 * change, and redraws only while dirty. When no supported filter is active, the source texture
 * passes through unchanged.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.graphics.Color;
import android.opengl.GLES20;

import ly.img.android.opengl.canvas.ShapeDrawer;
import ly.img.android.opengl.textures.GlImageTexture;
import app.video.gl.GlTexture;
import editor.sdk.core.studio.engine.operator.base.GlOperation;
import app.shader.program.DuoToneProgram;
import app.shader.program.HatchProgram;
import app.shader.program.Lut3dProgramImpl;
import app.audio.pcm.MathKt;

import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.filter.FilterAssetHatch;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class GlFilterOperation extends GlOperation {
    /**
     * Asset currently drawn, or null when the requested asset is none of the three supported
     * kinds.
     */
    public FilterAsset activeAsset = null;
    public FilterSettings filterSettings;
    public Lut3dProgramImpl lutProgram;
    public ShapeDrawer filterShape;
    public GlFrameBufferTexture filterTexture;
    public HatchProgram hatchProgram;
    public DuoToneProgram duotoneProgram;
    public GlImageTexture lutTexture;

    @Override
    public void bindStateHandler(StateHandler stateHandler) {
        filterSettings = stateHandler.getStateModel(FilterSettings.class);
    }


    /**
     * The fields are assigned only after every object is built, so a shader load failure leaves
     * none of them set.
     */
    @Override
    public void setup() {
        try {
        ShapeDrawer filterShape = new ShapeDrawer(ShapeDrawer.DEFAULT_VERTICES, true);
        Lut3dProgramImpl lutProgram = new Lut3dProgramImpl();
        HatchProgram hatchProgram = new HatchProgram();
        DuoToneProgram duotoneProgram = new DuoToneProgram();
        GlImageTexture lutTexture = new GlImageTexture();
        lutTexture.setFilterAndWrap(GLES20.GL_NEAREST,
            GLES20.GL_NEAREST,
            GLES20.GL_CLAMP_TO_EDGE,
            GLES20.GL_CLAMP_TO_EDGE);
        GlFrameBufferTexture renderFrameBufferTexture = new GlFrameBufferTexture(width,
            height);
        renderFrameBufferTexture.setFilterAndWrap(GLES20.GL_NEAREST,
            GLES20.GL_LINEAR,
            GLES20.GL_CLAMP_TO_EDGE,
            GLES20.GL_CLAMP_TO_EDGE);

        this.filterShape = filterShape;
        this.lutProgram = lutProgram;
        this.duotoneProgram = duotoneProgram;
        this.hatchProgram = hatchProgram;
        this.lutTexture = lutTexture;
        this.filterTexture = renderFrameBufferTexture;
        } catch (java.io.IOException e) {
            // the programs read their shaders from the app's raw resources
            throw new IllegalStateException(e);
        }
    }

    @Override
    public GlTexture render(GlTexture sourceTexture) {

        FilterAsset requestedAsset = filterSettings.getFilterAsset();
        // A new or changed asset is adopted and flags the operation dirty. An unsupported asset
        // clears activeAsset, so the check runs again on every frame and the source is returned.
        if (activeAsset == null || !activeAsset.equals(requestedAsset)) {
            if (requestedAsset instanceof LutColorFilterAsset) {
                activeAsset = requestedAsset;
                // The lookup bitmap is uploaded only when the asset changes, not on every frame.
                lutTexture.setBitmap(((LutColorFilterAsset) requestedAsset).getLutBitmap());
                flagAsDirty();
            } else if (requestedAsset instanceof FilterAssetHatch ||
                requestedAsset instanceof DuotoneFilterAsset) {
                activeAsset = requestedAsset;
                flagAsDirty();
            } else {
                activeAsset = null;
            }
        }


        // Drawing happens only while isDirty is set; otherwise the content rendered earlier into
        // filterTexture is returned as is.
        if (isDirty) {
            // The output framebuffer is resized to the source before any pass records into it.
            filterTexture.changeSize(sourceTexture);

            FilterAsset asset = activeAsset;
            if (asset instanceof LutColorFilterAsset) {
                LutColorFilterAsset filterAsset = (LutColorFilterAsset) asset;
                filterTexture.startRecord(true, 0);

                lutProgram.setUseExternalTexture(sourceTexture.isExternalTexture());

                filterShape.enable(lutProgram);

                lutProgram.setTexRes(filterAsset.getTextureSize());
                // The lookup image is split into columns by rows of tiles, and the program is told
                // both counts.
                lutProgram.setHTileCount(filterAsset.columns);
                lutProgram.setVTileCount(filterAsset.rows);
                lutProgram.setIntensity(filterSettings.getFilterIntensity());
                lutProgram.bindImage(sourceTexture);
                lutProgram.bindLutTexture(lutTexture);

                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

                filterShape.disable();

                filterTexture.stopRecord();
            } else if (asset instanceof FilterAssetHatch) {
                filterTexture.startRecord(true, 0);
                filterShape.enable(hatchProgram);
                // Hatch line spacing scales with the shorter side; for example, 1080 x 1920 gives
                // a delta of 18.
                float delta = Math.min(width, height) / 60;
                // A location of -1 means not looked up yet. Each uniform location is fetched once
                // and then cached on the program.
                if (hatchProgram.deltaLocation == -1) {
                    hatchProgram.deltaLocation = hatchProgram.getUniform("u_delta");
                }
                GLES20.glUniform1f(hatchProgram.deltaLocation, delta);
                if (hatchProgram.widthLocation == -1) {
                    hatchProgram.widthLocation = hatchProgram.getUniform("u_width");
                }
                GLES20.glUniform1f(hatchProgram.widthLocation, width);
                if (hatchProgram.heightLocation == -1) {
                    hatchProgram.heightLocation = hatchProgram.getUniform("u_height");
                }
                GLES20.glUniform1f(hatchProgram.heightLocation, height);
                hatchProgram.bindImage(sourceTexture);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                filterShape.disable();


                filterTexture.stopRecord();
            } else if (asset instanceof DuotoneFilterAsset) {
                DuotoneFilterAsset duotoneFilterAsset = (DuotoneFilterAsset) asset;

                int highlightColor = duotoneFilterAsset.highlightColor;
                int shadowColor = duotoneFilterAsset.shadowColor;


                filterTexture.startRecord(true, 0);
                duotoneProgram.setUseExternalTexture(sourceTexture.isExternalTexture());
                filterShape.enable(duotoneProgram);

                // Intensity is mapped from the 0..1 range onto -1..1 before it is passed on.
                float factor = MathKt.mapRange(filterSettings.getFilterIntensity(), 0, 1, -1, 1);

                duotoneProgram.setIntensity(factor);
                if (duotoneProgram.highlightColorLocation == -1) {
                    duotoneProgram.highlightColorLocation = duotoneProgram.getUniform("u_highlightColor");
                }
                // Packed colour ints are split into channels scaled to 0..1; for example, a red
                // channel of 255 becomes 1.0 and one of 128 becomes about 0.502.
                GLES20.glUniform4f(duotoneProgram.highlightColorLocation,
                    Color.red(highlightColor) / 255f,
                    Color.green(highlightColor) / 255f,
                    Color.blue(highlightColor) / 255f,
                    Color.alpha(highlightColor) / 255f
                );
                if (duotoneProgram.shadowColorLocation == -1) {
                    duotoneProgram.shadowColorLocation = duotoneProgram.getUniform("u_shadowColor");
                }
                GLES20.glUniform4f(duotoneProgram.shadowColorLocation,
                    Color.red(shadowColor) / 255f,
                    Color.green(shadowColor) / 255f,
                    Color.blue(shadowColor) / 255f,
                    Color.alpha(shadowColor) / 255f
                );

                duotoneProgram
                    .bindImage(sourceTexture);

                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

                filterShape.disable();

                filterTexture.stopRecord();
            }
        }

        // filterTexture is returned only while a supported asset is active.
        if (activeAsset != null) {
            return filterTexture;
        } else {
            return sourceTexture;
        }
    }

    // Marks the operation for re-rendering and notifies the listener.
    public void flagAsDirty() {
        // If the operation was already dirty when flagged again, isDirtyAgain records that before
        // isDirty is set and the listener, if any, is notified.
        isDirtyAgain |= isDirty;
        isDirty = true;
        GlOperation.DirtyListener listener = dirtyListener;
        if (listener != null) {
            listener.onDirty(this);
        }
    }

}
