/*
 * Drives the duo-tone fragment shader with one image bound to texture unit 0, an intensity, a
 * shadow colour and a highlight colour. Each setter fetches its uniform location on first use and
 * caches it; onHandlesInvalid resets all four to -1 so they are fetched again.
 */
package app.shader.program;

import android.graphics.Color;
import android.opengl.GLES20;

import com.selrevel.R;

import java.io.IOException;

import app.video.gl.GlTexture;
import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;

public class DuoToneProgram extends GlProgram {
    public int highlightColorLocation = -1;
    public int imageLocation = -1;
    public int intensityLocation = -1;
    public int shadowColorLocation = -1;

    public DuoToneProgram() throws IOException {
        super(new VertexShader(R.raw.vertex_shader_default), new FragmentShader(R.raw.fragment_shader_duo_tone));
    }

    @Override
    public void onHandlesInvalid() {
        highlightColorLocation = -1;
        imageLocation = -1;
        intensityLocation = -1;
        shadowColorLocation = -1;
    }

    public void bindImage(GlTexture texture) {
        if (imageLocation == -1) {
            imageLocation = getUniform("u_image");
        }
        // Unit 0 is the only texture unit this program binds.
        texture.bindToUnit(this.imageLocation, GLES20.GL_TEXTURE0);
    }

    public void setIntensity(float intensity) {
        if (intensityLocation == -1) {
            intensityLocation = getUniform("u_intensity");
        }
        // The intensity is passed through without clamping.
        GLES20.glUniform1f(this.intensityLocation, intensity);
    }

    /** The colour the dark tones take, as an ARGB int. */
    public void setShadowColor(int color) {
        if (shadowColorLocation == -1) {
            shadowColorLocation = getUniform("u_shadowColor");
        }
        // Each 0..255 channel is divided by 255, so 0xFF336699 becomes (0.2, 0.4, 0.6, 1.0), with
        // alpha as the fourth component.
        GLES20.glUniform4f(shadowColorLocation, Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f);
    }

    /** The colour the light tones take, as an ARGB int. */
    public void setHighlightColor(int color) {
        if (highlightColorLocation == -1) {
            highlightColorLocation = getUniform("u_highlightColor");
        }
        // Uses the same conversion as setShadowColor; opaque white, 0xFFFFFFFF, becomes (1, 1, 1,
        // 1).
        GLES20.glUniform4f(highlightColorLocation, Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f);
    }
}
