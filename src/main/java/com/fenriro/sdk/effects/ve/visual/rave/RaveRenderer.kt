/*
 * Adds a moving four-corner color gradient on top of the input texture. The corner colors rotate
 * one corner per step, four steps per cycle. iTime is scaled by 3, so a full cycle takes 4/3 s.
 * All of this happens in the fragment shader passed to ShaderEffectBase with the draw size, and
 * the class sets no uniforms itself.
 */
package com.fenriro.sdk.effects.ve.visual.rave

import android.util.Size
import gl.render.ShaderEffectBase

internal class RaveRenderer(drawSize: Size) : ShaderEffectBase(
    FILTER_VERTEX_SHADER,
    FILTER_FRAGMENT_SHADER,
    drawSize
) {
    private companion object {
        /**
         * Pass-through vertex stage forwarding texCoord as texCoordVarying.
         */
        private const val FILTER_VERTEX_SHADER = "#version 300 es\n" +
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
         * x0y0, x1y0, x0y1 and x1y1 are shader globals with initializers, set afresh for each
         * invocation, so rave() carries no corner colors between pixels or frames. rave(v) moves
         * each corner toward a neighbour's color: bottom-left toward bottom-right's, bottom-right
         * toward top-right's, top-right toward top-left's, and top-left toward bottom-left's. v =
         * 1 is a full one-corner rotation and v = 0 changes nothing. main cuts time (0..4) into
         * four clamped slices, so at 2.5 the steps get 1, 1, 0.5 and 0. The corners are blended
         * bilinearly over uv, raised to the power 1.5 (0.5 becomes about 0.35), and added to the
         * texture rgb with alpha forced to 1.
         */
        private const val FILTER_FRAGMENT_SHADER =
            "#version 300 es\n" +
                "    precision highp float;\n" +
                "\n" +
                "    uniform float iTime;\n" +
                "    uniform sampler2D iChannel0;\n" +
                "\n" +
                "    in vec2 texCoordVarying;\n" +
                "    out vec4 frag_color;\n" +
                "\n" +
                "    // start values\n" +
                "    const vec3 sx0y0 = vec3( 0.0, 0.0, 1.0 ); // Bottom Left\n" +
                "    const vec3 sx1y0 = vec3( 1.0, 0.0, 0.0 ); // Bottom Right\n" +
                "    const vec3 sx0y1 = vec3( 0.0, 1.0, 0.0 ); // Top Left\n" +
                "    const vec3 sx1y1 = vec3( 1.0, 0.0, 0.0 ); // Top Right\n" +
                "\n" +
                "    // finish values\n" +
                "    const vec3 fx0y0 = vec3( 1.0, 0.0, 0.0 ); // Bottom Left\n" +
                "    const vec3 fx1y0 = vec3( 0.0, 0.0, 1.0 ); // Bottom Right\n" +
                "    const vec3 fx0y1 = vec3( 1.0, 0.0, 0.0 ); // Top Left\n" +
                "    const vec3 fx1y1 = vec3( 0.0, 1.0, 0.0 ); // Top Right\n" +
                "\n" +
                "\n" +
                "    vec3 x0y0 = vec3(0.0, 0.0, 1.0 );   // Bottom Left\n" +
                "    vec3 x1y0 = vec3(1.0, 0.0, 1.0);    // Bottom Right\n" +
                "    vec3 x0y1 = vec3(0.0, 1.0, 0.0);    // Top Left\n" +
                "    vec3 x1y1 = vec3(1.0, 0.0, 0.0);    // Top Right\n" +
                "    vec3 bl, br, tl, tr;\n" +
                "\n" +
                "\n" +
                "    void rave(float value)\n" +
                "    {\n" +
                "        bl = mix(x0y0, x1y0, clamp(value, 0.0, 1.0));\n" +
                "        br = mix(x1y0, x1y1, clamp(value, 0.0, 1.0));\n" +
                "        tl = mix(x0y1, x0y0, clamp(value, 0.0, 1.0));\n" +
                "        tr = mix(x1y1, x0y1, clamp(value, 0.0, 1.0));\n" +
                "\n" +
                "        x0y0 = bl;\n" +
                "        x1y0 = br;\n" +
                "        x1y1 = tr;\n" +
                "        x0y1 = tl;\n" +
                "    }\n" +
                "\n" +
                "    void main()\n" +
                "    {\n" +
                "        vec2 uv = texCoordVarying;\n" +
                "\n" +
                "        const float speed = 3.0;\n" +
                "        float time = mod(iTime * speed, 4.0);\n" +
                "\n" +
                "        rave(clamp(time, 0.0, 1.0));\n" +
                "        rave(clamp(time - 1.0, 0.0, 1.0));\n" +
                "        rave(clamp(time - 2.0, 0.0, 1.0));\n" +
                "        rave(clamp(time - 3.0, 0.0, 1.0));\n" +
                "\n" +
                "        vec3 x0 = mix(bl, br, uv.x);\n" +
                "        vec3 x1 = mix(tl, tr, uv.x);\n" +
                "        vec3 clr = mix(x0, x1, uv.y);\n" +
                "\n" +
                "        vec4 tex = texture(iChannel0, uv);\n" +
                "\n" +
                "        clr = pow(clr, vec3(1.5)) + tex.rgb;\n" +
                "\n" +
                "        frag_color = vec4(clr, 1.0);\n" +
                "    }\n"
    }
}
