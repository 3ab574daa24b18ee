/*
 * Splits the frame into a 2x2 grid, and each cell shows the whole frame. Each cell fades up from
 * black and back down over a cycle of 2 iTime units, and cells are staggered so they light in the
 * order 0, 1, 3, 2.
 */
package com.fenriro.sdk.effects.ve.visual.fromdark4

import android.util.Size

import gl.render.ShaderEffectBase

/**
 * The cell index is idx = row*2 + column, and t_offset delays each cell. For cell 0, fade =
 * smoothstep(0,1, 2 - |t*4 - 2|): at t = 0 it is 0 (black), and from t = 0.25 to 0.75 it is 1
 * (full brightness).
 */
class FromDark4Render(drawSize: Size) : ShaderEffectBase("""#version 300 es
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
    
    const float timestep = 0.25;
    
    vec4 effect_colored3(vec2 uv)
    {
        vec2 uv_grid = fract(uv*2.);
    
        vec3 c = textureLod( iChannel0, uv_grid, 0. ).xyz;
    
        ivec2 ij = ivec2(uv*2.);
        int idx = ij.y*2+ij.x;
    
        const float t_offset[] = float[]( 0.,1./16.,3./16.,2./16. );
    
        const float period = 2.;
        float t = fract( iTime*(1./period) );
    
        float fade = smoothstep(0.,1.,2.-abs((t-t_offset[idx])*4.-2.));
    
        return vec4( c*fade, 1. );
    }
    
    void main()
    {
        frag_color = effect_colored3(v_texCoord);
    }
""", drawSize)
