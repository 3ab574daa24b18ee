/*
 * Builds a looping transition that swings the frame around a pivot outside it at uv (-1, 1.5). The
 * swing is a decaying oscillation with a short motion blur, repeating every two units of iTime.
 */
package com.fenriro.sdk.effects.ve.visual.transition

import android.util.Size
import gl.render.ShaderEffectBase

/**
 * uv_for_t rotates uv about the pivot, dividing y by aspect before the turn and multiplying it
 * back after. The angle is -cos(t·2π/0.6)·0.4 scaled by (1-t)^1.5: t 0 gives -0.4 radians, and t 1
 * or more gives no turn. abs(mod(uv+1,2)-1) mirrors coordinates back into [0,1], so 1.2 becomes
 * 0.8 and -0.3 becomes 0.3. transition_diagonal averages 8 such samples, advancing t by 0.002 each
 * time.
 */
public class TransitionDiagonalRenderer(drawSize: Size) : ShaderEffectBase(
    """#version 300 es
    in vec4 position;
    in vec2 texCoord;
    out vec2 texCoordVarying;

    void main()
    {
        gl_Position = position;
        texCoordVarying = texCoord;
    }
""", """#version 300 es
    precision highp float;

    in vec2 texCoordVarying;
    uniform float iTime;
    uniform sampler2D iChannel0;

    out vec4 frag_color;

    vec2 uv_for_t(vec2 uv, float t, float aspect)
    {
        float amplitude = pow(max(mix(1.,0.,t),0.),1.5);

        float angle = -cos(t*3.141592*2./0.6)*0.4*amplitude;
        float c = cos(angle);
        float s = sin(angle);
        mat2 r = mat2(c,s,-s,c);

        uv -= vec2(-1.,1.5);
        uv.y /= aspect;
        uv = r*uv;
        uv.y *= aspect;
        uv += vec2(-1.,1.5);
        uv = abs(mod(uv+1.,2.)-1.);

        return uv;
    }
    
    vec4 transition_diagonal(vec2 uv, vec2 texCoordVarying, float iTime, sampler2D textureRGBA)
    {
        vec2 sz = vec2(textureSize(textureRGBA,0));
        float aspect = sz.x/sz.y;
    
        const float duration = 2.0;
        float t = mod(iTime, duration)/duration;
        
        const int num_samples = 8;
        const float dt = 0.002;
    
        vec3 c = vec3(0.);
    
        for( int i = 0; i < num_samples; ++i )
        {
            c += textureLod(textureRGBA, uv_for_t(uv, t, aspect), 0.).xyz;
            t += dt;
        }
    
        return vec4(c/float(num_samples), 1.);
    }
    
    void main()
    {
        vec2 uv = texCoordVarying;
    
        frag_color = transition_diagonal(uv, uv, iTime, iChannel0);
    }
""", drawSize
)
