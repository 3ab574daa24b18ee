/*
 * Builds a renderer that stacks three full-colour copies of the frame's central third vertically,
 * with the middle copy flipped left to right.
 */
package com.fenriro.sdk.effects.ve.visual.threelayermirror

import android.util.Size
import gl.render.ShaderEffectBase

/**
 * The shader scales y by 3, and mirror_mix is 1 only for y in [1,2]. In that band x becomes 1-x
 * before fract, which keeps x in [0,1] because FRAMES_X is 1. Each band then samples source y as
 * y/3+1/3: v_texCoord.y 0.5 gives 1.5, fract 0.5, source 0.5. If FRAMES_X were not below FRAMES_Y,
 * the #else branch would crop x instead.
 */
public class ThreeLayerMirrorRender(drawSize: Size) : ShaderEffectBase(
    """#version 300 es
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
    
    #define FRAMES_X 1
    #define FRAMES_Y 3
    
    vec4 effect_3layer_mirror(vec2 uv)
    {
        uv = uv*vec2(float(FRAMES_X),float(FRAMES_Y));
    
        float mirror_mix = step(1.,uv.y)*step(-2.,-uv.y);
        uv.x = mix( uv.x, 1.-uv.x, mirror_mix );
    
        uv = fract(uv);
    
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
        return vec4( c, 1. );
    }
    
    void main()
    {
        frag_color = effect_3layer_mirror(v_texCoord);
    }
""", drawSize
)
