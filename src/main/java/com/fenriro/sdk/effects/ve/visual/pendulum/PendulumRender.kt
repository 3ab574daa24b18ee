/*
 * Rocks the frame back and forth about its centre. A triangle wave of period 2 is smoothstep-eased
 * into an angle between -0.125 and 0.125 radians. Coordinates are scaled by aspect before rotating
 * so the turn is not skewed on non-square textures. They are also scaled by 0.8, which zooms the
 * picture in by 1.25.
 */
package com.fenriro.sdk.effects.ve.visual.pendulum

import android.util.Size

import gl.render.ShaderEffectBase

/**
 * Worked example: at iTime = 0, fract gives 0 and abs(0*2 - 1) = 1. Smoothstep keeps 1, and (1 -
 * 0.5)*0.25 gives 0.125 rad. At iTime = 1 the same steps give -0.125 rad, so the swing reverses
 * every iTime unit.
 */
class PendulumRender(drawSize: Size) : ShaderEffectBase("""#version 300 es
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
    
    const float period = 2.;
    
    vec4 effect_pendulum(vec2 uv)
    {
        vec2 sz = vec2(textureSize(iChannel0,0));
        float aspect = sz.x/sz.y;
    
        float t = abs(fract(iTime/period)*2.-1.);
        t = (t*t*(3.-2.*t) - 0.5)*0.25;
    
        float s = sin(t);
        float c = cos(t);
        mat2 r = mat2( c, s, -s, c );
        uv -= 0.5;
        uv.x *= aspect;
        uv *= 0.8;
        uv = r * uv;
        uv.x /= aspect;
        uv += 0.5;
    
        return vec4(textureLod( iChannel0, uv, 0. ).xyz, 1.);
    }
    
    void main()
    {
        frag_color = effect_pendulum(v_texCoord);
    }
""", drawSize)
