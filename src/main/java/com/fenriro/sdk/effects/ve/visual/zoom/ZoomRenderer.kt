/*
 * Animates a stepped zoom in and out by scaling texture coordinates about the centre in the vertex
 * shader, driven by iTime. The fragment shader just samples at the interpolated coordinate. The
 * scale is uniform and centred, so the mapping is affine. Computing it per vertex and letting the
 * rasteriser interpolate therefore matches doing it per pixel.
 */
package com.fenriro.sdk.effects.ve.visual.zoom

import android.util.Size
import gl.render.ShaderEffectBase

class ZoomRenderer(drawSize: Size) :
    ShaderEffectBase(VertexSourceRenderer, FragmentSourceRenderer, drawSize) {

    /**
     * Example with iTime = 2.1: after the delay time is 1.6, which falls in the third slot (1.4 to
     * 2.1). uv is scaled by phase2(0.2) = 0.7 + 0.3 * sin(0.2 / 0.7 * PI / 2) ≈ 0.830. Every slot
     * ends on the next slot's start value, and the loop ends at 1.0, matching the untouched delay,
     * so the scale never jumps.
     */
    companion object {
        /**
         * iTime wraps every 7 * 0.7 + 0.5 = 5.4 units, and the first 0.5 of each loop leaves uv
         * unchanged. Seven 0.7-long slots follow. Odd slots ease with easeOutSine, which gives b +
         * c * sin(t / d * PI / 2) and reaches exactly b + c at t = d; even slots hold that end
         * value. The scale runs 1.0 to 0.7, hold, back to 1.0, hold, to 0.625 (changeValue3 = 1.25
         * * -0.3), hold, back to 1.0. Factors below 1 sample a smaller central region, so the
         * picture looks enlarged.
         */
        internal const val VertexSourceRenderer = "#version 300 es\n" +
                "    in vec4 position;\n" +
                "    in vec2 texCoord;\n" +
                "    uniform vec4 rect;\n" +
                "    uniform float iTime;\n" +
                "    out vec2 texCoordVarying;\n" +
                "\n" +
                "    #define PI 3.14159265359\n" +
                "\n" +
                "    float easeOutSine(float t, float b , float c, float d)\n" +
                "    {\n" +
                "        return c * sin(t / d * (PI / 2.0)) + b;\n" +
                "    }\n" +
                "\n" +
                "    const float phaseDuration = 0.7;\n" +
                "    const float delayDuration = 0.5;\n" +
                "\n" +
                "    // zoom in 1\n" +
                "    const float startValue1 = 1.0;\n" +
                "    const float changeValue1 = -0.3;\n" +
                "\n" +
                "    // zoom out 1\n" +
                "    const float startValue2 = startValue1 + changeValue1;\n" +
                "    const float changeValue2 = -changeValue1;\n" +
                "\n" +
                "    // zoom in 2\n" +
                "    const float startValue3 = startValue2 + changeValue2;\n" +
                "    const float changeValue3 = 1.25 * changeValue1;\n" +
                "\n" +
                "    // zoom out 2\n" +
                "    const float startValue4 = startValue3 + changeValue3;\n" +
                "    const float changeValue4 = -changeValue3;\n" +
                "\n" +
                "    float phase1(float time)\n" +
                "    {\n" +
                "        return easeOutSine(time, startValue1, changeValue1, phaseDuration);\n" +
                "    }\n" +
                "\n" +
                "    float phase2(float time)\n" +
                "    {\n" +
                "        return easeOutSine(time, startValue2, changeValue2, phaseDuration);\n" +
                "    }\n" +
                "\n" +
                "    float phase3(float time)\n" +
                "    {\n" +
                "        return easeOutSine(time, startValue3, changeValue3, phaseDuration);\n" +
                "    }\n" +
                "\n" +
                "    float phase4(float time)\n" +
                "    {\n" +
                "        return easeOutSine(time, startValue4, changeValue4, phaseDuration);\n" +
                "    }\n" +
                "\n" +
                "    void main()\n" +
                "    {\n" +
                "        float time = mod(iTime, 7.0 * phaseDuration + delayDuration);\n" +
                "        time -= delayDuration;\n" +
                "        vec2 uv = texCoord;\n" +
                "        gl_Position = position;\n" +
                "        if (time >= 0.0)\n" +
                "        {\n" +
                "            time = mod(time, 7.0 * phaseDuration);\n" +
                "\n" +
                "            uv -= vec2(0.5);\n" +
                "\n" +
                "            if (time < 1.0 * phaseDuration)\n" +
                "            {\n" +
                "                uv.xy *= phase1(mod(time, phaseDuration));\n" +
                "            }\n" +
                "            else if (time < 2.0 * phaseDuration)\n" +
                "            {\n" +
                "                uv.xy *= phase1(phaseDuration);\n" +
                "            }\n" +
                "            else if (time < 3.0 * phaseDuration)\n" +
                "            {\n" +
                "                uv.xy *= phase2(mod(time, phaseDuration));\n" +
                "            }\n" +
                "            else if (time < 4.0 * phaseDuration)\n" +
                "            {\n" +
                "                uv.xy *= phase2(phaseDuration);\n" +
                "            }\n" +
                "            else if (time < 5.0 * phaseDuration)\n" +
                "            {\n" +
                "                uv.xy *= phase3(mod(time, phaseDuration));\n" +
                "            }\n" +
                "            else if (time < 6.0 * phaseDuration)\n" +
                "            {\n" +
                "                uv.xy *= phase3(phaseDuration);\n" +
                "            }\n" +
                "            else if (time < 7.0 * phaseDuration)\n" +
                "            {\n" +
                "                uv.xy *= phase4(mod(time, phaseDuration));\n" +
                "            }\n" +
                "\n" +
                "            uv += vec2(0.5);\n" +
                "        }\n" +
                "\n" +
                "        texCoordVarying = uv;\n" +
                "    }\n"
        /**
         * Samples at texCoordVarying as given, since all the zoom is already baked into that
         * coordinate.
         */
        internal const val FragmentSourceRenderer = "#version 300 es\n" +
                "    precision highp float;\n" +
                "    in vec2 texCoordVarying;\n" +
                "    uniform sampler2D iChannel0;\n" +
                "    out vec4 frag_color;\n" +
                "\n" +
                "    void main()\n" +
                "    {\n" +
                "        frag_color = texture(iChannel0, texCoordVarying);\n" +
                "    }\n"
    }
}
