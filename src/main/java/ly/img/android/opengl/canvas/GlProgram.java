package ly.img.android.opengl.canvas;

import android.opengl.GLES20;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import app.gl.GlUtils;

/**
 * A linked pair of shaders. The program is built on the GL thread when its handle is first needed;
 * subclasses cache their uniform locations and drop them in onHandlesInvalid.
 */
public abstract class GlProgram {
    public final VertexShader vertexShader;
    public final FragmentShader fragmentShader;
    private int programHandle = 0;
    private boolean useExternalTexture = false;

    public GlProgram(VertexShader vertexShader, FragmentShader fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** The program was (re)built, so cached locations are no longer valid. */
    public abstract void onHandlesInvalid();

    public int getProgramHandle() {
        if (programHandle == 0) {
            String fragmentSource = fragmentShader.source;
            if (useExternalTexture) {
                // a camera frame (SurfaceTexture) is sampled through the external-image extension
                fragmentSource = "#extension GL_OES_EGL_image_external : require\n"
                    + fragmentSource.replace("uniform sampler2D u_image;", "uniform samplerExternalOES u_image;");
            }
            programHandle = GlUtils.createProgram(vertexShader.source, fragmentSource);
            onHandlesInvalid();
        }
        return programHandle;
    }

    /** Whether the image input is an external (camera) texture; a change builds the program again. */
    public void setUseExternalTexture(boolean useExternalTexture) {
        if (this.useExternalTexture != useExternalTexture) {
            this.useExternalTexture = useExternalTexture;
            if (programHandle != 0) {
                GLES20.glDeleteProgram(programHandle);
                programHandle = 0;
            }
        }
    }

    public int getUniform(String name) {
        return GLES20.glGetUniformLocation(getProgramHandle(), name);
    }

    /** Makes this the current program of the GL context. */
    public void use() {
        GLES20.glUseProgram(getProgramHandle());
    }

    /** Draws the full-frame quad with the program in use. */
    public void draw() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public void unbind() {
        GLES20.glUseProgram(0);
    }
}
