/*
 * Shows each frame as one column of two stacked copies. The fragment stage tiles texture
 * coordinates with fract. Each tile is half as tall as the frame, so it samples only the middle
 * half of the source height to keep the picture's proportions. The vertex stage passes the quad
 * through unchanged.
 */
package com.fenriro.sdk.effects.ve.visual.frames2

import android.util.Size

import gl.render.ShaderEffectBase

class Frames2Render(drawSize: Size) : ShaderEffectBase(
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
         * FRAMES_Y exceeds FRAMES_X, so M = 0.5 and A = 0.25, and tile y 0..1 reads source y
         * 0.25..0.75.
         */
        val fsh = """#version 300 es
    precision highp float;
    
    in vec2 v_texCoord;
    uniform sampler2D iChannel0;
    uniform float iTime;
    
    out vec4 frag_color;
    
    #define FRAMES_X 1
    #define FRAMES_Y 2
    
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
