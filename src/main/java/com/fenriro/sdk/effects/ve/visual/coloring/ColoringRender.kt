/*
 * Pulses the frame between full greyscale and boosted saturation on a two-second cycle.
 */
package com.fenriro.sdk.effects.ve.visual.coloring

import android.util.Size

import gl.render.ShaderEffectBase

/**
 * A triangle wave is smoothstepped into a weight from 0 to 1.5 and mixed as c·t + grey·(1−t),
 * where grey is Rec. 601 luma. At iTime=0 the weight is 0, giving pure grey. At iTime=1 it is 1.5,
 * pushing colours away from grey.
 */
class ColoringRender(
    drawSize: Size
) : ShaderEffectBase(
    """#version 300 es
    in vec4 position;
    in vec2 texCoord;
    out vec2 v_texCoord;

    void main()
    {
        gl_Position = position;
        v_texCoord = texCoord;
    }
""",
    """#version 300 es
    precision highp float;
    
    in vec2 v_texCoord;
    uniform sampler2D iChannel0;
    uniform float iTime;
    
    out vec4 frag_color;
    
    const float period = 2.;
    
    vec4 effect_coloring(vec2 uv)
    {
        float t = abs(fract(iTime/period)*2.-1.);
        t = 1.5 - t*t*(3.-2.*t)*1.5;
    
        vec3 c = textureLod( iChannel0, uv, 0. ).xyz;
        float grey = dot( c, vec3( 0.299, 0.587, 0.114 ) );
    
        return vec4( c*t + grey*(1.-t), 1. );
    }
    
    void main()
    {
        frag_color = effect_coloring(v_texCoord);
    }
""",
    drawSize
)
