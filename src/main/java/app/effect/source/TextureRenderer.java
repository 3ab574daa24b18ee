/*
 * Base for renderers that draw one texture onto a four-vertex quad. The constructor compiles the
 * shader pair, stores the fixed texture coordinates in a buffer, looks up attribute and uniform
 * locations, and builds an identity texture matrix plus an orthographic projection in target
 * pixels. Each render call sets all of these, lets the subclass bind its texture through
 * bindExtraParams, draws a triangle strip, and restores the GL state. Subclasses own cleanup in
 * release.
 */
package app.effect.source;

import static android.opengl.GLES20.*;

import android.opengl.Matrix;
import android.util.Size;

import java.nio.FloatBuffer;

import app.gl.GlUtils;
import gl.render.Renderer;

/**
 * Renders a texture onto the quad given by the vertex coordinates buffer.
 */
public abstract class TextureRenderer implements Renderer {

    /**
     * Vertex i of the caller's position buffer receives coordinate pair i, so the caller must
     * supply corners in the same strip order.
     */
    public final static float TEX_COORDS[] = { 0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f };
    public final Size size;

    public TextureRenderer(Size size) {
        this.size = size;

        // @formatter:off
        program = GlUtils.createProgram(
                "   uniform mat4 u_MVPMatrix;                                   \n" +
                        "  uniform mat4 uTexMatrix;                                    \n" +
                        "  attribute vec2 a_position;                                  \n" +
                        "  attribute vec2 a_texCoord;                                  \n" +
                        "  varying vec2 v_texCoord;                                    \n" +
                        "  void main()                                                 \n" +
                        "  {                                                           \n" +
                        "     gl_Position = u_MVPMatrix * vec4(a_position, 0.0, 1.0);  \n" +
                        "     vec4 texCoord = vec4(a_texCoord, 0.0, 1.0);              \n" +
                        "     v_texCoord = (uTexMatrix * texCoord).xy;                 \n" +
                        "  }                                                           \n",
                "   precision mediump float;                            \n" +
                        "  varying vec2 v_texCoord;                            \n" +
                        "  uniform sampler2D s_baseMap;                        \n" +
                        "  void main()                                         \n" +
                        "  {                                                   \n" +
                        "     gl_FragColor = texture2D(s_baseMap, v_texCoord); \n" +
                        "  }                                                   \n");
        // @formatter:on
        texCoordBuffer = GlUtils.createVertexBuffer(TEX_COORDS);
        positionHandle = glGetAttribLocation(program, "a_position");
        texCoordHandle = glGetAttribLocation(program, "a_texCoord");
        textureHandle = glGetUniformLocation(program, "s_baseMap");
        mvpHandle = glGetUniformLocation(program, "u_MVPMatrix");
        texMatrixHandle = glGetUniformLocation(program, "uTexMatrix");

        Matrix.setIdentityM(texMatrix, 0);
        // Positions are given in target pixels: with width 1080, x 540 maps to clip 0, and x 0 and
        // x 1080 map to -1 and 1; y works the same way over the height.
        Matrix.orthoM(projectionMatrix, 0, 0, size.getWidth(), 0, size.getHeight(), -1, 1);
    }

    @Override
    public final void render(int timeUs, int durationUs, FloatBuffer primitiveVertexCoordsBuffer, float rotationAngle, float pastTimeSec) {
        // With no vertex buffer nothing is drawn and no GL state is touched.
        if (primitiveVertexCoordsBuffer == null) {
            return;
        }

        glUseProgram(program);

        // Prepare the rectangle coordinates
        glVertexAttribPointer(positionHandle, 2, GL_FLOAT, false,
                8, primitiveVertexCoordsBuffer);
        glEnableVertexAttribArray(positionHandle);

        // Texture coordinates come from the buffer made in the constructor, so offset 0 is a byte
        // offset into it, while positions are read from the client FloatBuffer. Both use an 8-byte
        // stride of two floats per vertex.
        glBindBuffer(GL_ARRAY_BUFFER, texCoordBuffer);
        glVertexAttribPointer(texCoordHandle, 2, GL_FLOAT, false,
                8, 0);
        glEnableVertexAttribArray(texCoordHandle);

        //MVP matrix - orthographic projection of the target size
        glUniformMatrix4fv(mvpHandle, 1, false, projectionMatrix, 0);

        //Texure position matrix - identity
        glUniformMatrix4fv(texMatrixHandle, 1, false, texMatrix, 0);


        // This runs after the program and matrices are set and before the draw, so the subclass
        // can bind its texture to the sampler uniform.
        bindExtraParams(textureHandle, rotationAngle, pastTimeSec);

        // Draw the rect.
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);

        // Done - disable vertex arrays, buffer and program
        glDisableVertexAttribArray(positionHandle);
        glDisableVertexAttribArray(texCoordHandle);

        // Unbinding means later client-side attribute pointers, like the position buffer on the
        // next call, are not read relative to this buffer.
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        glUseProgram(0);
    }

    /**
     * Subclasses bind their texture here for the given sampler location; the angle and elapsed
     * seconds are passed straight through from render.
     */
    public abstract void bindExtraParams(int textureHandle, float rotationAngle, float pastTimeSec);

    /**
     * All handles are set once in the constructor; subclasses delete program and texCoordBuffer in
     * release.
     */
    public final int texCoordBuffer;
    public final int program;
    public final float texMatrix[] = new float[16];
    public final int mvpHandle;
    public final int texMatrixHandle;
    public final int positionHandle;
    public final int texCoordHandle;
    public final int textureHandle;
    public final float projectionMatrix[] = new float[16];
}
