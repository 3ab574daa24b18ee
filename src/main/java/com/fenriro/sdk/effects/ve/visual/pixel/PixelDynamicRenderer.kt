/*
 * Pixelates the input texture with blocks that swell and shrink on a three-second loop. Both
 * shader sources and the draw size go to ShaderEffectBase, and the class sets no uniforms itself.
 */
package com.fenriro.sdk.effects.ve.visual.pixel

import android.util.Size
import gl.render.ShaderEffectBase

internal class PixelDynamicRenderer(drawSize: Size) : ShaderEffectBase(
    FILTER_VERTEX_SHADER,
    FILTER_FRAGMENT_SHADER,
    drawSize
) {
    private companion object {
        /**
         * Pass-through vertex stage: position is used as is and texCoord reaches the fragment
         * stage unchanged as texCoordVarying.
         */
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
         * mod(iTime, 3) is folded into a triangle wave t that rises from 0 to 1 over 1.5 s and
         * then falls back. Blocks are 100 * t pixels, clamped to 1..100, and each coordinate snaps
         * down to its block's corner. At iTime 0.75, t is 0.5, giving 50 px blocks; with
         * iResolution 1000, dxdy is 0.05, so u 0.37 samples 0.35.
         */
        private const val FILTER_FRAGMENT_SHADER = "#version 300 es\n" +
                "    precision highp float;\n" +
                "\n" +
                "    in vec2 texCoordVarying;\n" +
                "    uniform sampler2D iChannel0;\n" +
                "    uniform vec2 iResolution;\n" +
                "    uniform float iTime;\n" +
                "\n" +
                "    out vec4 frag_color;\n" +
                "\n" +
                "    void main()\n" +
                "    {\n" +
                "        const float max_pixel_size = 100.0;\n" +
                "        float t = mod(iTime, 3.0);\n" +
                "        t = mix(t / 1.5, 1.0 - (t - 1.5) / 1.5, step(1.5, t));\n" +
                "        \n" +
                "        vec2 pixel_size = clamp(vec2(max_pixel_size) * t, 1.0, max_pixel_size);\n" +
                "\n" +
                "        vec2 dxdy = pixel_size / iResolution;\n" +
                "        vec2 uv = dxdy * floor(texCoordVarying / dxdy);\n" +
                "\n" +
                "        frag_color = texture(iChannel0, uv);\n" +
                "    }\n" +
                "\n"
    }
}
