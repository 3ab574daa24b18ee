/*
 * Fades the input texture toward a recolored, brightened "developed" look and back again on a
 * 5.5-second loop. Only the fragment stage does real work. It samples iChannel0 once, builds a
 * recolored copy of that sample, and blends the two by a weight computed from iTime.
 */
package com.fenriro.sdk.effects.ve.visual.polaroid

import android.util.Size
import gl.render.ShaderEffectBase

/**
 * The draw size is only forwarded to the base; the class keeps no state of its own.
 */
internal class PolaroidRenderer(drawSize: Size) : ShaderEffectBase(
    FILTER_VERTEX_SHADER,
    FILTER_FRAGMENT_SHADER,
    drawSize
) {
    private companion object {
        /**
         * Pass-through vertex stage: texCoord reaches the fragment stage unchanged as
         * texCoordVarying.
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
         * easeLinear(t, b, c, d) is b + c * t / d. developed() moves red halfway toward luma and
         * adds 0.3. It scales r, g and b by |cos|, |sin| and |atan * sin| of that value, then adds
         * 0.3 to all four channels, alpha included; white becomes about (0.57, 1.26, 1.18, 1.3).
         * After a 0.5 s delay the weight ramps from 0 to 0.7 over 1.5 s, holds for 2 s, and ramps
         * back down over 1.5 s. Shifted time stays below 5.0, so the last branch covers the rest.
         * iTime 1.25 gives 0.35, and the blend never passes 70%.
         */
        private const val FILTER_FRAGMENT_SHADER =
            "#version 300 es\n" +
                "    precision highp float;\n" +
                "    uniform float iTime;                 // shader playback time (in seconds)\n" +
                "\n" +
                "    in vec2 texCoordVarying;\n" +
                "    out vec4 frag_color;\n" +
                "    uniform sampler2D iChannel0;\n" +
                "\n" +
                "    float easeLinear(float t, float b, float c, float d)\n" +
                "    {\n" +
                "        return t / d * c + b;\n" +
                "    }\n" +
                "\n" +
                "    vec4 grayscale(in vec4 color, float factor)\n" +
                "    {\n" +
                "        vec3 gray = vec3(0.3, 0.59, 0.11);\n" +
                "        float col = dot(color.xyz, gray);\n" +
                "        return vec4(mix(color.xyz, vec3(col), factor), color.w);\n" +
                "    }\n" +
                "\n" +
                "    vec4 vhs_color_correction(in vec4 inColor, float add)\n" +
                "    {\n" +
                "        float avg = grayscale(inColor, 0.5).r + add;\n" +
                "        inColor.r *= abs(cos(avg));\n" +
                "        inColor.g *= abs(sin(avg));\n" +
                "        inColor.b *= abs(atan(avg) * sin(avg));\n" +
                "        return inColor + 0.3;\n" +
                "    }\n" +
                "\n" +
                "    vec4 developed(in vec4 color)\n" +
                "    {\n" +
                "        return vhs_color_correction(color, 0.3);\n" +
                "    }\n" +
                "\n" +
                "    void main()\n" +
                "    {\n" +
                "        vec2 uv = texCoordVarying;\n" +
                "\n" +
                "        const float animDuration = 5.5; // delay(0.5) + up(1.5) + hold(2.0) +  down(1.5)\n" +
                "        float time = mod(iTime, animDuration);\n" +
                "\n" +
                "        time -= 0.5; // delay;\n" +
                "\n" +
                "        float lerp = 0.0;\n" +
                "        if (time >= 0.0)\n" +
                "        {\n" +
                "            if (time <= 1.5)\n" +
                "            {\n" +
                "                lerp = easeLinear(time, 0.0, 0.7, 1.5);\n" +
                "            }\n" +
                "            else if (time <= 3.5)\n" +
                "            {\n" +
                "                lerp = easeLinear(1.5, 0.0, 0.7, 1.5);\n" +
                "            }\n" +
                "            else if (time <= 5.0)\n" +
                "            {\n" +
                "                lerp = easeLinear(time - 3.5, 0.7, -0.7, 1.5);\n" +
                "            }\n" +
                "        }\n" +
                "\n" +
                "        vec4 base = texture(iChannel0, uv);\n" +
                "        frag_color = mix(base, developed(base), lerp);\n" +
                "    }\n"
    }
}
