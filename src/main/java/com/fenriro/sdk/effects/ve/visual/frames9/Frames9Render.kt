/*
 * Draws the input texture as a 3x3 grid of identical copies of the whole frame, each shrunk to a
 * third. The vertex shader passes texture coordinates straight through, and the fragment shader
 * never reads iTime, so the picture does not animate.
 */
package com.fenriro.sdk.effects.ve.visual.frames9

import android.util.Size

import gl.render.ShaderEffectBase

/**
 * FRAMES_X equals FRAMES_Y, so the else branch gives M = 1 and A = 0 and only the fract tiling
 * changes uv. For example, uv.x = 0.5 becomes 1.5, then 0.5: the centre of the middle tile.
 */
class Frames9Render(drawSize: Size) : ShaderEffectBase("""#version 300 es
    in vec4 position;
    in vec2 texCoord;
    out vec2 v_texCoord;

    void main()
    {
        gl_Position = position;
        v_texCoord = texCoord;
    }
""", """#version 300 es
    precision highp float;
    
    in vec2 v_texCoord;
    uniform sampler2D iChannel0;
    uniform float iTime;
    
    out vec4 frag_color;
    
    #define FRAMES_X 3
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
""", drawSize)
