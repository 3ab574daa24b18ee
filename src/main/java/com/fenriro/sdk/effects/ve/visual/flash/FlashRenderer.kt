/*
 * Brightens each frame with a flash: the texture is sampled and a glow colour is added on top,
 * weighted by distance from a light point. Each frame, setupRender eases an intensity over time
 * and picks a pseudo-random light point, then writes both as uniforms for the fragment shader. The
 * uniform locations are looked up once, when the renderer is built.
 */
package com.fenriro.sdk.effects.ve.visual.flash

import android.opengl.GLES20
import android.util.Size
import com.fenriro.sdk.effects.ve.visual.NativeInterpolator
import gl.render.NativeHeaderBuffer
import gl.render.ShaderEffectBase
import app.gl.GlUtils
import java.util.Random

class FlashRenderer(drawSize: Size) : ShaderEffectBase(
    VERTEX_SHADER,
    FRAGMENT_SHADER,
    drawSize
) {
    companion object {
        /**
         * Passes the four-component position and the texture coordinate straight through to the
         * fragment stage.
         */
        private val VERTEX_SHADER = """#version 300 es
   in vec4 position;
   in vec2 texCoord;
   out vec2 texCoordVarying;
   void main()
   {
      gl_Position = position;
      texCoordVarying = texCoord;
   }
"""
        /**
         * Adds factor2 * color to the sampled texel, where factor2 = clamp(10 * z - d², 0, 1) and
         * d is the distance from pointOfLight.xy. With x in [0, 2), y at 0 and uv inside the unit
         * square, d² stays below 5, so any z above 0.5 lights the whole frame fully. With z = 0.2,
         * only texels with d² < 2 glow.
         */
        private val FRAGMENT_SHADER = """#version 300 es
    precision highp float;
    uniform sampler2D iChannel0;
    uniform highp vec4 color;
    uniform highp vec4 pointOfLight;
    in highp vec2 texCoordVarying;
    out vec4 frag_color;

    void main()
    {
        highp vec2 lightDir = pointOfLight.xy - texCoordVarying;
        highp float factor2 = clamp((10.0 * pointOfLight.z - dot(lightDir, lightDir)), 0.0, 1.0);
        frag_color = texture(iChannel0, texCoordVarying) + factor2 * color;
    }
"""
        private const val ANIMATION_DURATION_MS = 150L
        private const val ANIMATION_OFFSET_MS = 500L
    }

    private val rand = Random()
    /**
     * Both locations are read from mProgramHandle during construction, so the base constructor
     * must already have linked the program and a GL context must be current. The init block below
     * runs after these lookups and checks them for GL errors.
     */
    private val uniformColor = GLES20.glGetUniformLocation(mProgramHandle, "color")
    private val uniformPoint = GLES20.glGetUniformLocation(mProgramHandle, "pointOfLight")

    init {
        GlUtils.checkGlError(" Load Flash ")
    }

    private val animatorParams = NativeHeaderBuffer(
        ANIMATION_DURATION_MS,
        0L,
        0L,
        ANIMATION_OFFSET_MS,
        10000,
        false
    )

    /**
     * Runs once per frame. glUniform4f writes to the currently bound program, so the caller must
     * already have this program in use. The intensity is eased from 0 to 0.7 under animatorParams
     * and goes into all four colour channels, alpha included.
     */
    override fun setupRender(timeSec: Float) {
        val intensity = NativeInterpolator.animatedFloatExpoEaseInOut(animatorParams, timeSec, 0f, 0.7f)
        // Seeding with the frame time keeps the light position stable for a given timestamp
        rand.setSeed((timeSec * 1_000_000).toLong())
        // Example: timeSec 0.5 gives seed 500000, so every call at that time yields the same x in
        // [0, 2) and z in [0, 255).
        val pointOfLightX = rand.nextFloat() * 2
        val pointOfLightZ = rand.nextFloat() * 255

        GLES20.glUniform4f(uniformColor, intensity, intensity, intensity, intensity)
        GLES20.glUniform4f(uniformPoint, pointOfLightX, 0f, pointOfLightZ, 0f)
    }

}
