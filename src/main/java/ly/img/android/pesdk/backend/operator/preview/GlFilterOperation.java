package ly.img.android.pesdk.backend.operator.preview;

import android.graphics.Color;
import android.opengl.GLES20;

import editor.sdk.core.gl.shape.GlShape;
import editor.sdk.core.gl.texture.GlImageTexture;
import app.video.gl.GlTexture;
import editor.sdk.core.studio.engine.operator.base.GlOperation;
import editor.sdk.core.studio.engine.programs.filter.DirectVoiceState;
import editor.sdk.core.studio.engine.programs.filter.DuotoneProgram;
import app.shader.program.Lut3dProgramImpl;
import app.audio.pcm.MathKt;

import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.filter.FilterAssetHatch;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * Applies the selected LUT, hatch or duotone filter into filterTexture; with no supported asset
 * the source texture is passed through unchanged.
 */
public class GlFilterOperation extends GlOperation {
    public FilterAsset activeAsset = null;
    public FilterSettings filterSettings;
    public Lut3dProgramImpl lutProgram;
    public GlShape filterShape;
    public GlFrameBufferTexture filterTexture;
    public DirectVoiceState hatchProgram;
    public DuotoneProgram duotoneProgram;
    public GlImageTexture lutTexture;

    @Override
    public void bindStateHandler(StateHandler stateHandler) {
        filterSettings = stateHandler.getSettingsModel(FilterSettings.class);
    }


    @Override
    public void setup() {
        GlShape filterShape = new GlShape(GlShape.DEFAULT_SHAPE_DATA, true);
        Lut3dProgramImpl lutProgram = new Lut3dProgramImpl();
        DirectVoiceState hatchProgram = new DirectVoiceState();
        DuotoneProgram duotoneProgram = new DuotoneProgram();
        GlImageTexture lutTexture = new GlImageTexture();
        // Nearest sampling with edge clamping keeps each lookup from mixing neighbouring LUT
        // entries.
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
    }

    @Override
    public GlTexture render(GlTexture sourceTexture) {

        FilterAsset requestedAsset = filterSettings.getFilterAsset();
        // A new asset is taken up only on change. An unsupported asset clears activeAsset without
        // marking the operation dirty, and is checked again every frame.
        if (activeAsset == null || !activeAsset.equals(requestedAsset)) {
            if (requestedAsset instanceof LutColorFilterAsset) {
                activeAsset = requestedAsset;
                // The LUT bitmap is uploaded only when the asset changes, not on every frame.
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


        // Drawing happens only while isDirty is set; otherwise filterTexture is returned with the
        // contents of an earlier pass.
        if (isDirty) {
            // The output is resized to match the input before drawing into it.
            filterTexture.resizeTo(sourceTexture);

            FilterAsset asset = activeAsset;
            if (asset instanceof LutColorFilterAsset) {
                LutColorFilterAsset filterAsset = (LutColorFilterAsset) asset;
                filterTexture.startRender();

                lutProgram.setUseExternalTexture(sourceTexture.isExternalTexture());

                filterShape.enable(lutProgram);

                lutProgram.setLutTextureSize(filterAsset.getTextureSize());
                lutProgram.setLutRows(filterAsset.rows);
                lutProgram.setLutColumns(filterAsset.columns);
                lutProgram.setIntensity(filterSettings.getFilterIntensity());
                lutProgram.setInputImage(sourceTexture);
                lutProgram.setLutTexture(lutTexture);

                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

                filterShape.disable();

                filterTexture.stopRender();
            } else if (asset instanceof FilterAssetHatch) {
                filterTexture.startRender();
                filterShape.enable(hatchProgram);
                // Hatch spacing scales with the shorter side, e.g. 1080 gives 18.
                float delta = Math.min(width, height) / 60;
                // Uniform locations are looked up on first use and reused after that; -1 means not
                // yet looked up.
                if (hatchProgram.deltaHandle == -1) {
                    hatchProgram.deltaHandle = hatchProgram.getUniform("delta");
                }
                GLES20.glUniform1f(hatchProgram.deltaHandle, delta);
                if (hatchProgram.widthHandle == -1) {
                    hatchProgram.widthHandle = hatchProgram.getUniform("width");
                }
                GLES20.glUniform1f(hatchProgram.widthHandle, width);
                if (hatchProgram.heightHandle == -1) {
                    hatchProgram.heightHandle = hatchProgram.getUniform("height");
                }
                GLES20.glUniform1f(hatchProgram.heightHandle, height);
                hatchProgram.setImage(sourceTexture);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                filterShape.disable();


                filterTexture.stopRender();
            } else if (asset instanceof DuotoneFilterAsset) {
                DuotoneFilterAsset duotoneFilterAsset = (DuotoneFilterAsset) asset;

                int highlightColor = duotoneFilterAsset.highlightColor;
                int shadowColor = duotoneFilterAsset.shadowColor;


                filterTexture.startRender();
                duotoneProgram.setUseExternalTexture(sourceTexture.isExternalTexture());
                filterShape.enable(duotoneProgram);

                // Intensity 0..1 is mapped onto -1..1: 0.5 gives 0, 0.75 gives 0.5.
                float factor = MathKt.mapRange(filterSettings.getFilterIntensity(), 0, 1, -1, 1);

                duotoneProgram.setIntensity(factor);
                if (duotoneProgram.lightHandle == -1) {
                    duotoneProgram.lightHandle = duotoneProgram.getUniform("u_light");
                }
                // Colour channels are normalised to 0..1, e.g. 255 gives 1.0 and 128 gives about
                // 0.502.
                GLES20.glUniform4f(duotoneProgram.lightHandle,
                    Color.red(highlightColor) / 255f,
                    Color.green(highlightColor) / 255f,
                    Color.blue(highlightColor) / 255f,
                    Color.alpha(highlightColor) / 255f
                );
                if (duotoneProgram.darkHandle == -1) {
                    duotoneProgram.darkHandle = duotoneProgram.getUniform("u_dark");
                }
                GLES20.glUniform4f(duotoneProgram.darkHandle,
                    Color.red(shadowColor) / 255f,
                    Color.green(shadowColor) / 255f,
                    Color.blue(shadowColor) / 255f,
                    Color.alpha(shadowColor) / 255f
                );

                duotoneProgram
                    .setImage(sourceTexture);

                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

                filterShape.disable();

                filterTexture.stopRender();
            }
        }

        // An active asset returns filterTexture even on frames where it was not redrawn.
        if (activeAsset != null) {
            return filterTexture;
        } else {
            return sourceTexture;
        }
    }

    // Marks the operation for re-rendering and notifies the listener.
    public void flagAsDirty() {
        // isDirtyAgain records a dirty request that arrives while the operation is already dirty.
        isDirtyAgain |= isDirty;
        isDirty = true;
        GlOperation.DirtyListener listener = dirtyListener;
        // The listener is optional; with none set, only the flags change.
        if (listener != null) {
            listener.onDirty(this);
        }
    }

}
