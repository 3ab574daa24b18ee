/*
 * Produces a repeating radial zoom pulse by warping sample positions around the frame centre in
 * the fragment shader. The vertex shader only passes coordinates through.
 */
package com.fenriro.sdk.effects.ve.visual.zoom

import android.util.Size
import gl.render.ShaderEffectBase

class Zoom2Renderer(drawSize: Size) :
    ShaderEffectBase(VertexSourceRenderer, FragmentSourceRenderer, drawSize) {

    companion object {
        internal const val VertexSourceRenderer = "#version 300 es\n" +
                "    in vec4 position;\n" +
                "    in vec2 texCoord;\n" +
                "    out vec2 texCoordVarying;\n" +
                "\n" +
                "    void main()\n" +
                "    {\n" +
                "        gl_Position = position;\n" +
                "        texCoordVarying = texCoord;\n" +
                "    }\n"
        /**
         * The distance d from the centre becomes d * (1 + k * d * d), where k = fract(iTime * 2.0)
         * - 1.0 climbs from -1 towards 0 every 0.5 of iTime. At k = -1 a corner at d ≈ 0.707
         * samples from d ≈ 0.354, pulling edge samples inward. As k nears 0 the mapping approaches
         * identity, then snaps back to -1.
         */
        internal const val FragmentSourceRenderer = "#version 300 es\n" +
                "    precision highp float;\n" +
                "    in vec2 texCoordVarying;\n" +
                "    uniform sampler2D iChannel0;\n" +
                "    uniform float     iTime;\n" +
                "\n" +
                "    out vec4 frag_color;\n" +
                "\n" +
                "    void main()\n" +
                "    {\n" +
                "        vec2 uv = texCoordVarying - vec2(0.5);\n" +
                "        \n" +
                "        float d = length(uv);\n" +
                "        float k = fract(iTime * 2.0) - 1.0;\n" +
                "\n" +
                "        d = d * (1.0 + k * d * d);\n" +
                "        frag_color = texture(iChannel0, vec2(0.5) + normalize(uv) * d);\n" +
                "    }\n" +
                "\n"
    }
}
