/*
 * Draws a fireflies overlay on each frame. A pass-through vertex stage feeds a fragment stage that
 * samples iChannel0 and adds three animated cell-noise layers of glowing dots. It screen-blends
 * those dots over the frame in a yellow-green tint. Both GLSL ES 3.00 sources go to ShaderEffectBase
 * with drawSize, and the fragment stage reads only the iChannel0 texture and the iTime uniform.
 */
package com.fenriro.sdk.effects.ve.visual.fireflies

import android.util.Size

import gl.render.ShaderEffectBase

class FirefliesRender(drawSize: Size) : ShaderEffectBase(
        vsh, fsh, drawSize
) {
    private companion object {
        /**
         * Writes position to gl_Position unchanged and forwards texCoord, so the quad's vertices
         * must already be in clip space.
         */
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
         * Coordinates are centered to -1..1, and the shorter side is scaled by the texture aspect:
         * a 1920x1080 input keeps x in -1..1 and shrinks y to -0.5625..0.5625. Each 3-second cycle
         * eases zoom from 0.5 up to 2.0. Over the last tenth of the cycle (t above 0.9), the
         * layers blend toward their zoom-0.5 copy, which hides the jump when the cycle restarts.
         * firefly_layer keeps the nearest of nine jittered cell points and lights it at 0.25 to
         * 0.75 opacity within about 0.035 to 0.05 cells. The layer sum brightens the frame through
         * 1-(1-c)(1-f*tint), and alpha is always 1.
         */
        val fsh = """#version 300 es
    precision highp float;
    
    in vec2 v_texCoord;
    uniform sampler2D iChannel0;
    uniform float iTime;
    
    out vec4 frag_color;
    
    vec2 hash(vec2 p)
    {
        uvec2 x = uvec2(p+333.);
        x = ((x>>8u)^x.yx)*1103515245u;
        return vec2(x)*(1./float(0xffffffffu));
    }
    
    float firefly_layer( vec2 st, float t )
    {
        // https://thebookofshaders.com/12/
    
        // Tile the space
        vec2 i_st = floor(st);
        vec2 f_st = fract(st);
    
        float m_dist = 1.;  // minimum distance
    
        float opacity = 0.;
    
        for (int y= -1; y <= 1; y++) {
            for (int x= -1; x <= 1; x++) {
                // Neighbor place in the grid
                vec2 neighbor = vec2(float(x),float(y));
    
                // Random position from current + neighbor place in the grid
                vec2 rnd = hash(i_st + neighbor);
                vec2 point = rnd.xy;
    
                // Animate the point
                point = 0.7*sin(t + 6.2831*point);
    
                // Vector between the pixel and the point
                vec2 diff = neighbor + point - f_st;
    
                // Distance^2 to the point
                float dist = dot(diff,diff);
    
                // Keep the closer distance
                if( dist < m_dist )
                {
                    m_dist = dist;
                    opacity = 0.25 + rnd.x*0.5;
                }
            }
        }
    
        return (1. - smoothstep( 0.035*0.035, 0.05*0.05, m_dist ))*opacity;
    }
    
    void main() {
        vec2 uv = v_texCoord;
    
        vec3 c = textureLod( iChannel0, uv, 0. ).xyz;
    
        vec2 sz = vec2(textureSize(iChannel0,0).xy);
        float aspect = sz.x/sz.y;
        uv = (uv*2.-1.)*min(vec2(aspect,1./aspect),1.);
    
        const float period = 3.;
        float t = sqrt(fract( iTime*(1./period) ));
        float zt = t*(2.-t);
        float zoom = 0.5-zt*zt*(3.*zt-4.5);
    
        float time = iTime*0.4;
        float firefly_next = firefly_layer( uv*0.5, time ) + firefly_layer( uv*1.5*0.5, time + 1. ) + firefly_layer( uv*2.5*0.5, time + 2. );
    
        uv *= zoom;
    
        float firefly = firefly_layer( uv, time ) + firefly_layer( uv*1.5, time + 1. ) + firefly_layer( uv*2.5, time + 2. );
    
        firefly = mix( firefly, firefly_next, max(t*10.-9.,0.) );
    
        c = 1. - (1.-c)*(1.-firefly*vec3(0.776, 1., 0.18));
    
        frag_color = vec4(c, 1.);
    }
"""
    }
}
