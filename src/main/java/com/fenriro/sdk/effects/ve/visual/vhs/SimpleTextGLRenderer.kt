/*
 * Draws short runs of fixed-size glyphs as screen-space quads over whatever the current
 * framebuffer holds. The constructor compiles the shader pair and uploads a glyph atlas into a 2D
 * texture array, so a GL context must be current then and at release. The vertex shader builds
 * every quad from gl_VertexID and the packed text uniform alone, with no vertex buffers, and the
 * fragment shader turns glyph coverage into alpha for blending.
 */
package com.fenriro.sdk.effects.ve.visual.vhs

import android.content.res.AssetManager
import android.opengl.GLES20
import android.opengl.GLES30
import app.camera.control2.readAssetToBuffer
import app.media.audio.Releasable
import app.gl.GlUtils

internal class SimpleTextGLRenderer(assets: AssetManager) : Releasable {

    /**
     * Each text entry packs the glyph code in bits 0-7, the column in bits 8-15 and the row from
     * bit 16 up. The code minus 0x20 picks the array layer, so 0x20 is layer 0 and 0x7f is layer
     * 95. With view = (2/W, -2/H, -1, 1) and W = 40, column 0 lands at x = -1 and column 40 at x =
     * 1. Row 0 gives y = 1, which the flip turns into -1.
     */
    private val vertex =
        """#version 300 es

    uniform int text[64];
    uniform vec4 view;
    out vec3 var_uvw;

    const vec2[] vpos = vec2[](
        vec2(0.0, 0.0), vec2(0.0, 1.0), vec2(1.0, 0.0),
        vec2(1.0, 0.0), vec2(0.0, 1.0), vec2(1.0, 1.0));

    void main()
    {
        int quad_idx = gl_VertexID / 6;
        int v_idx = gl_VertexID % 6;

        int q = text[quad_idx];

        vec2 v = vpos[v_idx];
        int screen_x = (q >> 8) & 0xff;
        int screen_y = q >> 16;

        gl_Position = vec4((vec2(screen_x, screen_y) + v) * view.xy + view.zw, 0.0, 1.0);
        gl_Position.y = -gl_Position.y;

        int ch = (q & 0xff) - 0x20;
        var_uvw = vec3(v, float(ch));
    }
"""

    /**
     * Colour is a fixed light grey. The atlas's red channel becomes alpha, and the blend set up in
     * renderToCurrentFramebuffer uses it to lay glyphs over the frame.
     */
    private val fragment =
        """#version 300 es
    precision lowp float;
    precision lowp sampler2DArray;
    
    layout(location = 0) out vec4 F;
    uniform sampler2DArray font;
    in vec3 var_uvw;
    
    void main()
    {
        F = vec4(0.9, 0.9, 0.9, texture(font, var_uvw).x);
    }
"""

    /**
     * Output slot for glGenTextures; index 0 holds the atlas name after init.
     */
    private val fontTextures = intArrayOf(-1)

    private val program = GlUtils.createProgram(vertex, fragment)

    private var textULocation = GLES30.glGetUniformLocation(program, "text")
    private var viewULocation = GLES30.glGetUniformLocation(program, "view")
    private var fontTextureLocation = GLES30.glGetUniformLocation(program, "font")

    init {
        // Font atlas: 102 single-channel glyphs of 12x18 pixels, one per texture array layer
        val texture = assets.readAssetToBuffer("bnb-resources/visual/fontData.bin")
        GLES30.glGenTextures(1, fontTextures, 0)
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D_ARRAY, fontTextures[0])
        // This is immutable single-level R8 storage, so the asset must supply 12 x 18 x 102 =
        // 22032 bytes. Base and max level 0 below keep the texture complete without mipmaps.
        GLES30.glTexStorage3D(GLES30.GL_TEXTURE_2D_ARRAY, 1, GLES30.GL_R8, 12, 18, 102)
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D_ARRAY, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR)
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D_ARRAY, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR)
        // Clamping keeps linear filtering at glyph borders from sampling the opposite edge.
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D_ARRAY, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE)
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D_ARRAY, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE)
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D_ARRAY, GLES30.GL_TEXTURE_BASE_LEVEL, 0)
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D_ARRAY, GLES30.GL_TEXTURE_MAX_LEVEL, 0)
        GLES30.glTexSubImage3D(
            GLES30.GL_TEXTURE_2D_ARRAY,
            0,
            0,
            0,
            0,
            12,
            18,
            102,
            GLES30.GL_RED,
            GLES30.GL_UNSIGNED_BYTE,
            texture
        )
        // Unbinding keeps later texture calls from changing the atlas.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D_ARRAY, 0)
    }

    override fun release() {
        GlUtils.deletePrograms(program)
        GlUtils.deleteTextures(fontTextures[0])
    }

    /**
     * The shader's text array has 64 slots, which bounds how many glyphs one call can draw. When
     * this returns, blending is still enabled and depth writes are still off.
     */
    fun renderToCurrentFramebuffer(screenSymbolsWidth: Int, screenSymbolsHeight: Int, text: IntArray) {
        GLES30.glUseProgram(program)
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0)
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D_ARRAY, fontTextures[0])
        GLES20.glUniform1i(fontTextureLocation, 0)
        GLES30.glUniform1iv(textULocation, text.size, text, 0)
        GLES30.glUniform4f(
            viewULocation,
            1.0f / screenSymbolsWidth * 2.0f,
            -1.0f / screenSymbolsHeight * 2.0f,
            -1.0f,
            1.0f
        )
        GLES30.glDisable(GLES30.GL_CULL_FACE)
        GLES30.glDisable(GLES30.GL_DEPTH_TEST)
        GLES30.glDepthMask(false)
        GLES30.glEnable(GLES30.GL_BLEND)
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA)
        // Six vertices per packed int give two triangles, which form one glyph quad.
        GLES30.glDrawArrays(GLES30.GL_TRIANGLES, 0, text.size * 6)
    }
}
