/*
 * Turns frame time into a zoom scale each frame and passes it as the scale uniform to a shader
 * pair that zooms the texture about its centre and blurs it radially while zoomed.
 */
package com.fenriro.sdk.effects.ve.visual.twitch

import android.opengl.GLES20
import android.util.Size
import gl.render.ShaderEffectBase
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

// Each 1 s scale cycle consists of two animation stages:
// 1. A single zoom pulse during the first 0.15 s (scale 1..0.5..1)
// 2. Repeated 0.1 s zoom pulses until 0.45 s (scale 1..0.8..1)
// For the rest of the cycle the scale stays 1.
private val vertex_twitch = """#version 300 es
    in vec4 position;
    in vec2 texCoord;
    uniform float iTime;
    out vec2 texCoordVarying;
    
    uniform highp float scale;
    
    void main() {
        gl_Position = position;
        texCoordVarying = (texCoord - vec2(0.5)) * scale + vec2(0.5);
    }
"""

/**
 * Below scale 1 it averages 10 samples whose distance from the centre grows from 1 to 1 + 0.4(1 -
 * scale); at scale 0.5 the outermost sample sits at 1.2.
 */
private val fragment_twitch = """#version 300 es
    precision mediump float;
    
    const int samplesCount = 10;

    in vec2 texCoordVarying;
    uniform sampler2D iChannel0;
    uniform highp float scale;
    
    out vec4 outColor;
    
    void main() {
        if (scale != 1.0) {
            float precomputedBlurScale =  0.4 * (1.0 - scale) / float(samplesCount - 1);
            outColor = vec4(0.0);
            for (int i = 0; i < samplesCount; i++) {
                float blurScale = 1.0 + precomputedBlurScale * float(i);
                outColor += texture(iChannel0, (texCoordVarying - vec2(0.5)) * blurScale + vec2(0.5));
            }
            outColor /= float(samplesCount);
        } else {
            outColor = texture(iChannel0, texCoordVarying);
        }
    }
"""

internal class TwitchRenderer(drawSize: Size) : ShaderEffectBase(vertex_twitch, fragment_twitch, drawSize) {

    private val uniformScale: Int = GLES20.glGetUniformLocation(mProgramHandle, "scale")

    /**
     * The phase time % duration / duration runs 0..1, so sin(phase * PI) goes 0..1..0 and the
     * scale dips to 1 - 1/scaleFactor; at 0.075 s with a 0.15 s duration and factor 2.0 the result
     * is 0.5.
     */
    private fun calculateScale(timeSec: Double, durationSec: Double, scaleFactor: Double): Double {
        return -abs(sin(timeSec % durationSec / durationSec * PI)) / scaleFactor + 1.0
    }

    override fun setupRender(time: Float) {
        val defaultAnimationDuration = 1.0

        val shortAnimationDuration = 0.15
        val shortAnimationScaleFactor = 2.0

        val mediumAnimationEnd = 0.45
        val mediumAnimationDuration = 0.1
        val mediumAnimationScaleFactor = 5.0

        val time = time.toDouble() % defaultAnimationDuration

        val currentScale = when {
            time <= shortAnimationDuration -> calculateScale(time, shortAnimationDuration, shortAnimationScaleFactor)
            // This phase comes from the cycle time, so at 0.16 s it is already 0.6 into a pulse,
            // giving a scale near 0.81.
            time <= mediumAnimationEnd -> calculateScale(time, mediumAnimationDuration, mediumAnimationScaleFactor)
            else -> 1.0
        }

        // glUniform1f writes to the program in use, so this needs the effect program bound.
        GLES20.glUniform1f(uniformScale, currentScale.toFloat())
    }
}
