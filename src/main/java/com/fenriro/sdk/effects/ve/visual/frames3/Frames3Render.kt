/*
 * Shows each frame as one column of three stacked copies. The fragment stage tiles texture
 * coordinates into three rows with fract. Each row samples only the middle third of the source
 * height, so the copies are not squashed. The vertex stage passes the quad straight through.
 */
package com.fenriro.sdk.effects.ve.visual.frames3

import android.util.Size

import gl.render.ShaderEffectBase

class Frames3Render(drawSize: Size) : ShaderEffectBase(
        vsh, fsh, drawSize
) {
    private companion object {
        val vsh = """#version 300 es
    in vec4 position;
    in vec2 texCoord;
    out vec2 v_texCoord;

    void main()
    {
        gl_Position = position;
        v_texCoord = texCoord;
    }
"""

        /**
         * With 1 by 3, M = 1/3 and A = 1/3, so tile y 0..1 reads source y 1/3..2/3, while x keeps
         * its full range.
         */
        val fsh = """#version 300 es
    precision highp float;
    
    in vec2 v_texCoord;
    uniform sampler2D iChannel0;
    uniform float iTime;
    
    out vec4 frag_color;
    
    #define FRAMES_X 1
    #define FRAMES_Y 3
    
    vec4 effect_frames(vec2 uv)
    {
        uv = fract(uv*vec2(float(FRAMES_X),float(FRAMES_Y)));
    
    #if FRAMES_X < FRAMES_Y
        const float M = float(FRAMES_X)/float(FRAMES_Y);
        const float A = 0.5 - 0.5*M;
        uv.y = uv.y*M +A;
    #else
        const float M = float(FRAMES_Y)/float(FRAMES_X);
        const float A = 0.5 - 0.5*M;
        uv.x = uv.x*M + A;
    #endif
    
        vec3 c = textureLod( iChannel0, uv, 0. ).xyz;
    
        return vec4(c, 1.);
    }
    
    void main()
    {
        frag_color = effect_frames(v_texCoord);
    }
"""
    }
}
