package app.shader.program;

import android.opengl.GLES20;

import com.selrevel.R;

import java.io.IOException;

import app.video.gl.GlTexture;
import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;

/**
 * Sticker program using the layer vertex shader. Cached locations use -1 to mean not looked up
 * yet.
 */
public abstract class StickerProgram extends GlProgram {
    public int outsideRangeRectLocation = -1;
    public int uniformLocation1 = -1;
    public int outsideLineColorLocation = -1;
    public int outsideLineAspectLocation = -1;
    public int imageLocation = -1;
    public int uniformLocation5 = -1;

    public StickerProgram() throws IOException {
        super(new VertexShader(R.raw.vertex_shader_layer), new FragmentShader(R.raw.fragment_shader_sticker));
    }

    /**
     * Resetting makes every location be looked up again on next use.
     */
    @Override
    public void onHandlesInvalid() {
        outsideRangeRectLocation = -1;
        uniformLocation1 = -1;
        outsideLineColorLocation = -1;
        outsideLineAspectLocation = -1;
        imageLocation = -1;
        uniformLocation5 = -1;
    }

    /**
     * Arguments are passed into one vec4 in the order min x, min y, max x, max y.
     */
    public void setOutsideRangeRect(float minX, float minY, float maxX, float maxY) {
        if (outsideRangeRectLocation == -1) {
            outsideRangeRectLocation = getUniform("u_outsideRangeRect");
        }
        GLES20.glUniform4f(this.outsideRangeRectLocation, minX, minY, maxX, maxY);
    }

    /**
     * color needs at least four floats; only indices 0 to 3 are read.
     */
    public void setOutsideLineColor(float[] color) {
        if (outsideLineColorLocation == -1) {
            outsideLineColorLocation = getUniform("u_outsideLineColor");
        }
        GLES20.glUniform4fv(this.outsideLineColorLocation, 1, color, 0);
    }

    public void setOutsideLineAspect(float inverseAspect) {
        if (outsideLineAspectLocation == -1) {
            outsideLineAspectLocation = getUniform("u_outsideLineAspect");
        }
        GLES20.glUniform1f(this.outsideLineAspectLocation, inverseAspect);
    }

    public void bindImage(GlTexture texture) {
        if (imageLocation == -1) {
            imageLocation = getUniform("u_image");
        }
        texture.bindToUnit(this.imageLocation, GLES20.GL_TEXTURE0);
    }
}
