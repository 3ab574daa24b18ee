/*
 * Zooms the frame out into a film-strip grid of copies whose side columns scroll vertically in
 * opposite directions, then zooms back in, on a repeating 5.4-second cycle.
 */
package com.fenriro.sdk.effects.ve.visual.film

import android.util.Size

import gl.render.ShaderEffectBase

/**
 * With m = iTime mod 5.4, t = 2.2 − |m − 2.2|, so zoom eases from 1 to 2 over m 0–0.7, holds until
 * 3.7, returns by 4.4 and stays at 1 until 5.4. At zoom 2, uv.x spans −1..1, so floor(uv.x+0.5)
 * picks columns −1, 0 and 1, which shift by −2.5·iTime, 0 and +2.5·iTime. Gaps of 0.05, scaled by
 * aspect vertically, separate the wrapped copies and are masked black.
 */
class FilmRender(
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
    
    vec4 effect_film(vec2 uv)
    {
        vec2 sz = vec2(textureSize(iChannel0,0));
        float aspect = sz.x/sz.y;
    
        const float scroll_speed = 2.5;
        const float zoom_transition_time = 0.7;
        const float zoomed_duration = 3.;
        const float normal_duration = 1.;
    
        float t = zoomed_duration/2. + zoom_transition_time - abs(mod(iTime,zoom_transition_time*2.+zoomed_duration+normal_duration)-zoomed_duration/2. - zoom_transition_time);
        float zoom = clamp( t/zoom_transition_time, 0., 1. );
        zoom = 1.+smoothstep(0.,1.,zoom);
        float yoffset = iTime*scroll_speed;
    
        const float gap_x = 0.05;
        vec2 gap = vec2(gap_x,gap_x*aspect);
    
        uv -= 0.5;
        uv *= zoom;
        uv.y -= yoffset*floor(uv.x+0.5);
        uv = fract((uv+0.5)/(1.+gap))*(1.+gap);
        vec2 black = 1.-step(1.,uv);
    
        vec3 c = textureLod(iChannel0,uv,0.).xyz*(black.x*black.y);
    
        return vec4( c, 1. );
    }
    
    void main()
    {
        frag_color = effect_film(v_texCoord);
    }
""",
    drawSize
)
