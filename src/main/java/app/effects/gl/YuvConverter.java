/*
 * Holds the GL objects for packing an RGB texture into YUV 4:2:0 bytes: a shader program, a
 * four-vertex quad and a packed framebuffer whose RGBA pixels each carry four samples of one
 * plane. MaskOnVideoRenderer.isFinished binds the program and buffers itself, runs one pass per
 * plane with the matching coefficient set and xUnit step, then reads the framebuffer back. release
 * frees the framebuffer, program and vertex buffers.
 */
package app.effects.gl;

import android.opengl.GLES20;
import android.util.Size;

import app.gl.Framebuffer;
import app.gl.GlUtils;
import app.media.audio.Releasable;

/**
 * RGB to YUV420 planar converter.
 */
public class YuvConverter implements Releasable {
    // Vertex coordinates in Normalized Device Coordinates, i.e. (-1, -1) is bottom-left and (1, 1)
    // is top-right.
    public static final float[] VERTEX_COORDS = new float[] {
            -1.0f, -1.0f, 0.0f,
            +1.0f, -1.0f, 0.0f,
            -1.0f, +1.0f, 0.0f,
            +1.0f, +1.0f, 0.0f,
    };

    // Texture coordinates - (0, 0) is bottom-left and (1, 1) is top-right.
    public static final float[] TEXTURE_COORDS = new float[] {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };
    // RGB to YUV coefficients.
    public static final float[] Y_COEFFS = new float[] {0.256788f, 0.504129f, 0.0979059f, 0.0627451f};
    /**
     * Applied in the shader as coeffs.a + dot(coeffs.rgb, rgb): three weights for r, g, b plus an
     * offset, so a black pixel yields 0.501961 for U and V and 0.0627451 for Y.
     */
    public static final float[] U_COEFFS = new float[] {-0.148223f, -0.290993f, 0.439216f, 0.501961f};
    public static final float[] V_COEFFS = new float[] {0.439216f, -0.367788f, -0.0714274f, 0.501961f};

    /**
     * RGBA pixel size of the packed framebuffer: a quarter of the 8-aligned width, by height plus
     * half height for the chroma rows.
     */
    public final Size packedSize;
    /**
     * MaskOnVideoRenderer uses uPlaneSize as the Y pass viewport and vPlaneSize for each chroma
     * pass.
     */
    public final Size uPlaneSize;
    public final Size vPlaneSize;
    public final Size frameSize;
    public final Framebuffer packedFramebuffer;
    public final int[] vertexBuffers;
    public final int program;
    public final int positionLocation;
    public final int texCoordLocation;
    public final int texMatrixLocation;
    public final int vertexMatrixLocation;
    public final int textureLocation;
    public final int xUnitLocation;
    public final int coeffsLocation;
    public final int vertexCount;

    public YuvConverter(final int width, final int height) {
        final int chromaSplitAlign = 8;
        // Example: width 426 rounds up to 432, giving 108 packed columns; height 240 gives 360
        // rows.
        final int packedWidth = ((width + (chromaSplitAlign - 1)) & ~(chromaSplitAlign - 1)) / 4;
        this.packedSize = new Size(packedWidth, height + height / 2);
        // Integer division drops remainders: 426 by 240 gives 106 by 240 here and 53 by 120 below.
        this.uPlaneSize = new Size(width / 4, height);
        this.vPlaneSize = new Size(width / 8, height / 2);
        this.frameSize = new Size(width, height);
        packedFramebuffer = Framebuffer.create(packedSize.getWidth(), packedSize.getHeight());
        vertexBuffers = GlUtils.createVertexBuffers(VERTEX_COORDS, TEXTURE_COORDS);
        // The fragment shader samples at -1.5, -0.5, 0.5 and 1.5 xUnit around tc and writes one
        // converted value into each of r, g, b and a.
        program = GlUtils.createProgram(
                "" +
                        "   uniform mat4 uVertexMatrix;                     \n" +
                        "  uniform mat4 uTexMatrix;                        \n" +
                        "  attribute vec4 a_position;                      \n" +
                        "  attribute vec2 a_texCoord;                      \n" +
                        "  varying vec2 tc;                                \n" +
                        "  void main()                                     \n" +
                        "  {                                               \n" +
                        "     gl_Position = uVertexMatrix * a_position;    \n" +
                        "     vec4 texCoord = vec4(a_texCoord, 0.0, 1.0);  \n" +
                        "     tc = (uTexMatrix * texCoord).xy;             \n" +
                        "  }                                               \n",
                "" +
                        "precision mediump float;  \n" +
                        " uniform vec2 xUnit;    \n" +
                        " varying vec2 tc;       \n" +
                        " uniform vec4 coeffs;   \n" +
                        " uniform sampler2D s_baseMap;  \n" +
                        " void main() {\n" +
                        "  gl_FragColor.r = coeffs.a + dot(coeffs.rgb,\n" +
                        "      texture2D(s_baseMap, tc - 1.5 * xUnit).rgb);\n" +
                        "  gl_FragColor.g = coeffs.a + dot(coeffs.rgb,\n" +
                        "      texture2D(s_baseMap, tc - 0.5 * xUnit).rgb);\n" +
                        "  gl_FragColor.b = coeffs.a + dot(coeffs.rgb,\n" +
                        "      texture2D(s_baseMap, tc + 0.5 * xUnit).rgb);\n" +
                        "  gl_FragColor.a = coeffs.a + dot(coeffs.rgb,\n" +
                        "      texture2D(s_baseMap, tc + 1.5 * xUnit).rgb);\n" +
                        "}\n");
        // Locations are looked up once; every conversion reuses them instead of querying per
        // frame.
        positionLocation = GLES20.glGetAttribLocation(program, "a_position");
        texCoordLocation = GLES20.glGetAttribLocation(program, "a_texCoord");
        vertexMatrixLocation = GLES20.glGetUniformLocation(program, "uVertexMatrix");
        texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix");
        textureLocation = GLES20.glGetUniformLocation(program, "s_baseMap");
        xUnitLocation = GLES20.glGetUniformLocation(program, "xUnit");
        coeffsLocation = GLES20.glGetUniformLocation(program, "coeffs");
        // Three floats per vertex give 4 vertices, drawn as a triangle strip covering the
        // viewport.
        vertexCount = VERTEX_COORDS.length / 3;
        GlUtils.checkGlError("YUVConverter.create");
    }

    @Override
    public void release() {
        // Frees the framebuffer, program and both vertex buffers; the object cannot convert
        // afterwards.
        packedFramebuffer.release();
        GLES20.glDeleteProgram(program);

        GLES20.glDeleteBuffers(vertexBuffers.length, vertexBuffers, 0);
    }
}
