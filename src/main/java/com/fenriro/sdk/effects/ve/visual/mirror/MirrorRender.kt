/*
 * Flips the frame left to right. The fragment shader samples the texture at x = 1 - uv.x, so a
 * pixel at uv.x = 0.2 shows the colour found at 0.8. The vertical axis is untouched.
 */
package com.fenriro.sdk.effects.ve.visual.mirror

import android.util.Size

import gl.render.ShaderEffectBase

class MirrorRender(drawSize: Size) : ShaderEffectBase("""#version 300 es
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
    
    vec4 effect_mirror(vec2 uv)
    {
        vec3 c = textureLod( iChannel0, vec2(1.-uv.x,uv.y), 0. ).xyz;
        return vec4( c, 1. );
    }
    
    void main()
    {
        frag_color = effect_mirror(v_texCoord);
    }
""", drawSize)
