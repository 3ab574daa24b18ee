/*
 * Draws a texture as a full-screen quad and can remap its colours through a 3D lookup texture. The
 * constructor needs a current GL context. It uploads one quad position buffer and two
 * texture-coordinate buffers, compiles the program and caches the attribute and uniform locations.
 * draw() then either copies the source through the pass-through Blitter when no lut is set, or
 * binds the source and the lut and blends the two results by intensity.
 */
package app.gfx.blur;

import android.opengl.GLES30;

import app.gl.GlUtils;

import static android.opengl.GLES20.*;

public class TextureLutRenderer {

    /**
     * Four xyz corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
     */
    public static final float[] VERTEX_COORDS =
            {-1f, -1f, 0f, 1f, -1f, 0f, -1f, 1f, 0f, 1f, 1f, 0f};

    /**
     * Same corners as TEX_COORDS with v inverted, so the image comes out vertically flipped.
     */
    public static final float[] ROTATED_TEX_COORDS = new float[]{
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    public static final float[] TEX_COORDS = new float[]{
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    /**
     * Used by draw() whenever lut is null.
     */
    public final Blitter passThrough = new Blitter(false);
    /**
     * Index 0 holds positions, 1 holds the flipped texture coordinates and 2 holds the unflipped
     * ones.
     */
    public final int[] buffers = new int[3];
    public final int positionLocation;
    public final int texCoordLocation;
    public final int lutTextureLocation;
    public final int lutSaLocation;
    public final int intensityLocation;
    public final int vertexCount;
    public final int program;
    public final int iChannel0Location;

    /**
     * Weight of the mapped colour in the shader's linear blend: 0 gives the source, 1 gives the
     * fully mapped colour and 0.25 gives 0.75*src + 0.25*mapped, alpha included; no clamping is
     * done here.
     */
    public float intensity = 1.0f;
    /**
     * Setting this to null switches draw() to a plain copy.
     */
    public TextureInfo lut;

    public TextureLutRenderer() {
        // Allocate a full-screen quad.
        glGenBuffers(buffers.length, buffers, 0);
        GlUtils.uploadBufferData(buffers[0], VERTEX_COORDS);
        GlUtils.uploadBufferData(buffers[1], ROTATED_TEX_COORDS);
        GlUtils.uploadBufferData(buffers[2], TEX_COORDS);

        // 12 floats / 3 components = 4 vertices.
        vertexCount = VERTEX_COORDS.length / 3;

        // The fragment shader scales and offsets the source rgb by lut_sa before sampling the 3D
        // lut. For example, with scale 0.9375 and offset 0.03125, channel 0 samples at 0.03125 and
        // channel 1 samples at 0.96875.
        program = GlUtils.createProgram(/* language=GLSL */ "#version 300 es                             \n" +
                        "in vec3 position;                   \n" +
                        "in vec2 texCoord;                   \n" +
                        "out vec2 texCoordVarying;           \n" +
                        "void main()                         \n" +
                        "{                                   \n" +
                        "gl_Position = vec4(position, 1.0);  \n" +
                        "texCoordVarying = texCoord;         \n" +
                        "}                                   \n",
                /* language=GLSL */ "#version 300 es                                                                   \n" +
                        "precision mediump float;                                                          \n" +
                        "precision lowp sampler3D;                                                         \n" +
                        "                                                                                  \n" +
                        "uniform sampler3D tex_lut;                                                        \n" +
                        "uniform sampler2D iChannel0;                                                      \n" +
                        "                                                                                  \n" +
                        "uniform vec2 lut_sa;                                                              \n" +
                        "in vec2 texCoordVarying;                                                          \n" +
                        "layout(location = 0) out vec4 F;                                                  \n" +
                        "uniform float intensityPercent;                                                   \n" +
                        "                                                                                  \n" +
                        "void main() {                                                                     \n" +
                        "   vec4 srcColor = texture(iChannel0, texCoordVarying);                           \n" +
                        "   vec3 srcColorCoord = srcColor.rgb * lut_sa.x + lut_sa.y;                       \n" +
                        "   vec4 mappedColor = texture(tex_lut, srcColorCoord).rgba;                       \n" +
                        "   F = srcColor * (1.0 - intensityPercent) + mappedColor * intensityPercent;      \n" +
                        "}                                                                                 \n");
        GlUtils.checkGlError("Load LUT Program");

        // A uniform the compiler drops gets location -1, and glUniform calls on -1 are ignored.
        lutTextureLocation = glGetUniformLocation(program, "tex_lut");
        lutSaLocation = glGetUniformLocation(program, "lut_sa");
        intensityLocation = glGetUniformLocation(program, "intensityPercent");

        positionLocation = glGetAttribLocation(program, "position");
        texCoordLocation = glGetAttribLocation(program, "texCoord");
        iChannel0Location = glGetUniformLocation(program, "iChannel0");
        GlUtils.checkGlError(" Load GLDrawTextureLUT ");
    }

    public void draw(boolean unrotated, int textureId) {
        // Read once, so the null check and the later uses see the same object.
        TextureInfo lut = this.lut;
        if (lut == null) {
            //copy image without applying LUT
            float[] matrix = passThrough.matrix;
            // The same matrix array is passed for both matrix parameters.
            passThrough.draw(unrotated, textureId, matrix, matrix);

        } else {
            //copy image LUT applied
            glUseProgram(program);
            glBindBuffer(GL_ARRAY_BUFFER, buffers[0]);
            // The stride of 12 bytes is three floats, and offset 0 refers into the buffer bound
            // just above.
            glVertexAttribPointer(positionLocation, 3, GL_FLOAT, false, 12, 0);
            glEnableVertexAttribArray(positionLocation);

            // buffers[2] holds the unflipped coordinates and buffers[1] the vertically flipped
            // ones.
            glBindBuffer(GL_ARRAY_BUFFER, unrotated ? buffers[2] : buffers[1]);
            glVertexAttribPointer(texCoordLocation, 2, GL_FLOAT, false, 8, 0);
            glEnableVertexAttribArray(texCoordLocation);

            // width is used as the scale (lut_sa.x) and height as the offset (lut_sa.y), not as
            // dimensions.
            glUniform2f(lutSaLocation, lut.width, lut.height);
            glUniform1f(intensityLocation, intensity);
            // The source goes on unit 0 and the lut on unit 1 below, so the two samplers never
            // share a unit.
            GlUtils.bindTextureUnit(/* GL_TEXTURE0 */ 0, iChannel0Location, textureId, false);
            glActiveTexture(GL_TEXTURE1);
            // A 3D texture target, which needs GLES 3.0 to match the "#version 300 es" shaders.
            glBindTexture(GLES30.GL_TEXTURE_3D, lut.textureId);
            glUniform1i(lutTextureLocation, 1);

            // Four strip vertices form two triangles that cover the viewport.
            glDrawArrays(GL_TRIANGLE_STRIP, 0, vertexCount);
            // Disabling the arrays and unbinding the buffer and program leaves state clean for
            // other renderers, including passThrough.
            glDisableVertexAttribArray(positionLocation);
            glDisableVertexAttribArray(texCoordLocation);

            glBindBuffer(GL_ARRAY_BUFFER, 0);
            glUseProgram(0);

        }
    }

    /**
     * Pairs a 3D lut texture id with the scale and offset that draw() sends to lut_sa.
     */
    public static class TextureInfo {
        public final int textureId;
        public final float width;
        public final float height;

        public TextureInfo(int textureId, float width, float height) {
            this.textureId = textureId;
            this.width = width;
            this.height = height;
        }
    }
}
