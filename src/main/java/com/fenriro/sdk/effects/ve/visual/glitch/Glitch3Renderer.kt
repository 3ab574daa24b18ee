/*
 * Produces a vertical pixel-sort glitch in three full-screen passes that all draw the same quad
 * from vbo at rW x rH. The brightness pass writes a weighted sum of the input's colour channels
 * into fboBrightness. The rank pass reads that texture and stores a target row per pixel in
 * fboRank. The sort pass reads fboRank together with the original input and writes to the caller's
 * output framebuffer. Every program, location, framebuffer and buffer is built in the
 * constructor's default arguments in declaration order, so each location lookup follows its
 * program and construction needs a current GL context.
 */
package com.fenriro.sdk.effects.ve.visual.glitch

import android.opengl.GLES30
import app.gl.Framebuffer
import app.gl.GlUtils
import gl.render.QuadShaderRenderer
import gl.render.Renderer
import java.nio.FloatBuffer

/**
 * Pixel-sort glitch: a brightness pass, a rank pass over the brightness texture,
 * then a sort pass that picks source pixels by their rank position.
 */
class Glitch3Renderer @JvmOverloads constructor(
    private val rW: Int,
    private val rH: Int,
    private val progRank: Int = GlUtils.createProgram(
        """#version 300 es

    in vec3 position;
    out vec2 v_tex_coord;
    void main()
    {
        
        gl_Position = vec4(position, 1.0);
        v_tex_coord = gl_Position.xy * 0.5 + 0.5;
    }
""",
        """#version 300 es
    precision highp float;

    in vec2 v_tex_coord;
    uniform sampler2D source_texture;
    uniform vec2 u_resolution;

    out float out_rank_position;

    float brightness(vec3 color)
    {
        return dot(color, vec3(0.114, 0.587, 0.299)); // for bgr
    }

    float pixel(vec2 uv)
    {
        return texture(source_texture, uv).r;
    }

    float random(in vec2 st)
    {
        return fract(sin(dot(st.xy, vec2(12.9898,78.233))) * 43758.5453123);
    }

    bool thr(float v)
    {
        return v > 0.33;
    }

    float get_rank_position(vec2 uv)
    {
        float value = pixel(uv);
        vec2 step_xy = vec2(0.0, 1.0 / u_resolution.y);

        vec2 down = uv;
        vec2 up = uv;

        float rank = 0.0;

        for (int i = 0; i < 200; ++i) {
            down -= step_xy;
            if (down.y < 0.0) {
                down.y = 0.0;
                break;
            }

            float tmp_value = pixel(down);

            if (thr(tmp_value)) {
                break;
            }

            rank += step(value, tmp_value);
        }


        for (int i = 0; i < 200; ++i) {
            up += step_xy;
            if (up.y > 1.0) {
                break;
            }

            float tmp_value = pixel(up);

            if (thr(tmp_value)) {
                break;
            }

            rank += step(value, tmp_value);
        }

        return down.y + rank / u_resolution.y;
        return mix(down.y, down.y + rank / u_resolution.y, step(0.5, uv.x));
        //return uv.y;
    }

    void main()
    {
        out_rank_position = get_rank_position(v_tex_coord);
    }
 """
    ),
    private val p0Position: Int = GLES30.glGetAttribLocation(progRank, "position"),
    private val p0Sampler: Int = GLES30.glGetUniformLocation(progRank, "source_texture"),
    private val p0Resolution: Int = GLES30.glGetUniformLocation(progRank, "u_resolution"),
    private val progPixelSort: Int = GlUtils.createProgram(
        """#version 300 es

    in vec3 position;
    out vec2 v_tex_coord;
    void main()
    {
        
        gl_Position = vec4(position, 1.0);
        v_tex_coord = gl_Position.xy * 0.5 + 0.5;
    }
""",
        """#version 300 es
    precision highp float;

    in vec2 v_tex_coord;
    uniform sampler2D source_texture;
    uniform sampler2D rank_position_sampler;
    uniform vec2 u_resolution;

    out vec4 frag_color;

    vec4 draw(vec2 uv)
    {
        vec2 step_xy = vec2(0.0, 1.0 / u_resolution.y);

        float a = texture(rank_position_sampler, uv).r;
        //return vec4(vec3(step(abs(a - uv.y), step_xy.y)), 1.0);

        for (int i = 0; i < 400; ++i) {
            vec2 p = uv + step_xy * vec2(0.0, float(i));
            if (p.y <= 1.0) {
                float v = texture(rank_position_sampler, p).r;
                if (abs(v - uv.y) <= step_xy.y * 2.0) {
                    return texture(source_texture, p);
                    break;
                }
            }
            
            p = uv - step_xy * vec2(0.0, float(i));
            if (p.y >= 0.0) {
                float v = texture(rank_position_sampler, p).r;
                if (abs(v - uv.y) <= step_xy.y * 2.0) {
                    return texture(source_texture, p);
                    break;
                }
            }
        }
        return texture(source_texture, uv);
        return vec4(1.0, 0.0, 1.0, 1.0);
    }

    void main()
    {
        frag_color = draw(v_tex_coord);
    }
 """
    ),
    private val p1Position: Int = GLES30.glGetAttribLocation(progPixelSort, "position"),
    private val p1Sampler: Int = GLES30.glGetUniformLocation(progPixelSort, "source_texture"),
    private val p1SamplerRank: Int = GLES30.glGetUniformLocation(progPixelSort, "rank_position_sampler"),
    private val p1Resolution: Int = GLES30.glGetUniformLocation(progPixelSort, "u_resolution"),
    private val progBrightness: Int = GlUtils.createProgram(
        """#version 300 es

    in vec3 position;
    out vec2 v_tex_coord;
    void main()
    {
        
        gl_Position = vec4(position, 1.0);
        v_tex_coord = gl_Position.xy * 0.5 + 0.5;
    }
""",
        """#version 300 es
    precision highp float;

    in vec2 v_tex_coord;
    uniform sampler2D source_texture;

    out float frag_bright;
    void main()
    {
        frag_bright = dot(texture(source_texture, v_tex_coord).rgb, vec3(0.114, 0.587, 0.299));
    }
"""
    ),
    private val progBrightnessPosition: Int = GLES30.glGetAttribLocation(progBrightness, "position"),
    private val progBrightnessSampler: Int = GLES30.glGetUniformLocation(progBrightness, "source_texture"),
    private val fboRank: Framebuffer = Framebuffer.create(rW, rH, false, GLES30.GL_R16F, GLES30.GL_RED, GLES30.GL_FLOAT),
    private val fboBrightness: Framebuffer = Framebuffer.create(rW, rH, false, GLES30.GL_R8, GLES30.GL_RED, GLES30.GL_UNSIGNED_BYTE),
    private val vbo: Int = GlUtils.createVertexBuffer(QuadShaderRenderer.RECTANGLE_VERTEX),
    private val error: Int = GlUtils.checkGlErrorAndReturn("Glitch3Renderer")
) : Renderer {

    // Runs the passes in a fixed order, since the rank pass samples fboBrightness and the sort
    // pass samples fboRank, each written by the pass before it. The rank shader walks up to 200
    // texels down and then up the column from each pixel. A walk stops at the image edge or at a
    // neighbour brighter than 0.33, and the shader counts the neighbours at least as bright as the
    // pixel. It stores the span's lower end plus that count in texels: with rH = 100, a pixel at y
    // 0.5 whose downward walk stops at 0.4 and which has 3 such neighbours gets 0.43.
    override fun render(
        input: Int,
        output: Int,
        params: FloatBuffer?,
        timeLocalSec: Float,
        timeGlobalSec: Float
    ) {
        // Brightness of the input into a single-channel buffer
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fboBrightness.framebufferId)
        GLES30.glViewport(0, 0, rW, rH)
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT)
        GLES30.glUseProgram(progBrightness)
        GlUtils.bindVec3Attribute(vbo, progBrightnessPosition)
        GlUtils.bindTextureUnit(0, progBrightnessSampler, input, false)
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4)
        // Disabling the attribute array keeps this pass's vertex setup from carrying into the next
        // program, which binds its own location.
        GLES30.glDisableVertexAttribArray(progBrightnessPosition)

        // Rank position of every pixel within its column span
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fboRank.framebufferId)
        // fboRank is a half-float buffer, so rank positions keep finer steps than the 8-bit
        // brightness buffer could hold.
        GLES30.glViewport(0, 0, rW, rH)
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT)
        GLES30.glUseProgram(progRank)
        GlUtils.bindVec3Attribute(vbo, p0Position)
        // The rank shader uses this height both as its step size and as the divisor that turns a
        // neighbour count into a row offset, so it must match the fboRank height.
        GLES30.glUniform2f(p0Resolution, rW.toFloat(), rH.toFloat())
        // This pass reads the brightness written by the first pass, not the colour input.
        GlUtils.bindTextureUnit(0, p0Sampler, fboBrightness.textureId, false)
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4)
        GLES30.glDisableVertexAttribArray(p0Position)

        // Sorted output using the rank positions
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, output)
        // The output framebuffer is also drawn over rW x rH pixels from its origin.
        GLES30.glViewport(0, 0, rW, rH)
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT)
        GLES30.glUseProgram(progPixelSort)
        GlUtils.bindVec3Attribute(vbo, p1Position)
        GLES30.glUniform2f(p1Resolution, rW.toFloat(), rH.toFloat())
        GlUtils.bindTextureUnit(0, p1Sampler, input, false)
        // The rank texture goes on unit 1 because unit 0 already holds the source.
        GlUtils.bindTextureUnit(1, p1SamplerRank, fboRank.textureId, false)
        // For each output pixel, the sort shader searches up to 400 texels above and below,
        // checking above first at each distance. It looks for a texel whose stored rank position
        // lies within two texels of this pixel's row and copies the source colour from there. With
        // no match, it keeps the source pixel at its own position.
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4)
        GLES30.glDisableVertexAttribArray(p1Position)

        // Unbinding the array buffer and the program leaves no state from these passes for
        // whatever draws next.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0)
        GLES30.glUseProgram(0)
    }

    // Deletes the two framebuffers, the quad buffer and the three programs made by the
    // constructor, so it must run with the same GL context current.
    override fun release() {
        fboRank.release()
        fboBrightness.release()
        GlUtils.deleteBuffers(vbo)
        GlUtils.deletePrograms(
            progRank,
            progPixelSort,
            progBrightness
        )
    }
}
