/*
 * Base for GL layers that paint a texture as a full quad with a default shader and then let
 * subclasses draw on top. renderLayer rebuilds the release listener and lazy values when
 * needsRebuild is set, and runs s() while needsDraw is set. The s() here creates a fresh shader
 * program and vertex buffer and returns true, so setup finishes in one pass after each release or
 * rebound.
 */
package app.pipette.base;

import android.opengl.GLES20;

import app.model.rect.RectInfo;
import app.opengl.program.DefaultProgram;
import app.opengl.program.DefaultProgramImpl;
import app.video.gl.GlTexture;
import render.core.gl.GlProgram2;
import render.core.gl.GlReleaseListener;

import ly.img.android.pesdk.backend.layer.base.GlLayerBase;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class GlSurfaceLayer extends GlLayerBase {
    public DefaultProgramImpl vertexBuffer;
    public GlProgram2 shaderProgram;
    public GlReleaseListener renderListener;
    public boolean needsRebuild = true;
    public boolean needsDraw = true;

    public abstract boolean hasContent();

    public abstract void drawContent(RectInfo rectInfo, GlTexture texture);

    public GlSurfaceLayer(StateHandler stateHandler) {
        super(stateHandler);
    }

    public final boolean renderLayer(RectInfo requested, GlTexture texture) {
        if (needsRebuild) {
            needsRebuild = false;
            needsDraw = true;
            renderListener = new GlReleaseListener() {
                @Override
                public void onRebound() {
                    super.onRebound();
                    needsRebuild = true;
                    needsDraw = true;
                }

                @Override
                public void onRelease() {
                    needsRebuild = true;
                    needsDraw = true;
                }
            };

            for (GlLayerBase.a property : this.l) {
                property.a = property.b_3.invoke();
            }
        }

        if (needsDraw) {
            needsDraw = !s();
        }

        // Returns false without drawing while setup is pending.
        if (needsDraw) return false;

        // The texture pass is skipped when texture is null or p().l0(16) is false, yet drawContent
        // still runs with the same texture argument.
        if (p().l0(16) && texture != null) {
            GlProgram2 program = this.shaderProgram;
            DefaultProgramImpl vertices = this.vertexBuffer;
            program.enable(vertices);

            DefaultProgram textureProgram = this.vertexBuffer;
            textureProgram.bindTexture(texture);
            // Mode 5 is GL_TRIANGLE_STRIP in GLES20; four vertices make the quad.
            GLES20.glDrawArrays(5, 0, 4);

            program = this.shaderProgram;
            program.disable();
        }

        this.drawContent(requested, texture);
        return true;
    }

    @Override
    public boolean s() {
        shaderProgram = new GlProgram2(GlProgram2.DEFAULT_SHADER, true);
        vertexBuffer = new DefaultProgramImpl();
        return true;
    }

}
