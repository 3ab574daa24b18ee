/*
 * Pixelates the input texture into constant 15-pixel blocks using the two shader sources passed to
 * ShaderEffectBase with the draw size. The class sets no uniforms of its own.
 */
package com.fenriro.sdk.effects.ve.visual.pixel

import android.util.Size
import gl.render.ShaderEffectBase

internal class PixelStaticRenderer(drawSize: Size) : ShaderEffectBase(
    FILTER_VERTEX_SHADER,
    FILTER_FRAGMENT_SHADER,
    drawSize
) {
    private companion object {
        private const val FILTER_VERTEX_SHADER = "#version 300 es\n" +
                "   in vec4 position;\n" +
                "   in vec2 texCoord;\n" +
                "   out vec2 texCoordVarying;\n" +
                "   void main()\n" +
                "   {\n" +
                "      gl_Position = position;\n" +
                "      texCoordVarying = texCoord;\n" +
                "   }\n"
        /**
         * Block size in texture space is 15 / iResolution per axis, and each coordinate is snapped
         * to its block's lower corner. At 1500 px wide, dxdy is 0.01, so u 0.237 samples 0.23. No
         * time uniform is read, so the output stays the same from frame to frame.
         */
        private const val FILTER_FRAGMENT_SHADER = "#version 300 es\n" +
                "    precision highp float;\n" +
                "\n" +
                "    in vec2 texCoordVarying;\n" +
                "    uniform sampler2D iChannel0;\n" +
                "    uniform vec2 iResolution;\n" +
                "\n" +
                "    out vec4 frag_color;\n" +
                "\n" +
                "    void main()\n" +
                "    {\n" +
                "        vec2 pixel_size = vec2(15.0);\n" +
                "        vec2 dxdy = pixel_size / iResolution;\n" +
                "        vec2 uv = dxdy * floor(texCoordVarying / dxdy);\n" +
                "\n" +
                "        frag_color = texture(iChannel0, uv);\n" +
                "    }\n" +
                "\n"
    }
}
