/*
 * Adds a warm star-streak glow to bright points of the input image. A threshold pass writes a
 * white mask into a reduced-size framebuffer wherever a pixel is much brighter than its horizontal
 * or vertical neighbours. Four filter passes then ping-pong between two equally sized
 * framebuffers, and each pass smears the mask further along rotated directions. A final full-size
 * pass adds the tinted streaks on top of the input and writes the result into the output
 * framebuffer. All programs, locations, framebuffers and the quad buffer are created in property
 * initializers, so construction needs a current GL context, and release frees them.
 */
package com.fenriro.sdk.effects.ve.visual.stars

import android.opengl.GLES30.*
import android.util.Size
import app.gl.Framebuffer
import app.gl.GlUtils
import gl.render.QuadShaderRenderer
import gl.render.Renderer
import java.nio.FloatBuffer

class StarsRenderer(drawSize: Size) : Renderer {
    private val renderWidth = drawSize.width
    private val renderHeight = drawSize.height

    /**
     * Both intermediate framebuffers are renderWidth / downscale by renderHeight / downscale with
     * integer division, so a 1080x1920 draw size gives 270x480.
     */
    private val downscale = 4
    /**
     * u_pass indexes the four-entry kernel_scales array in the filter vertex shader, so pass
     * indices must stay within 0..3. The parity of this count also decides which framebuffer holds
     * the final streaks.
     */
    private val numPasses = 4

    /**
     * The fragment shader weighs the centre and four neighbours, 0.03 away in uv, by luminance
     * weights. It writes opaque white only when the centre beats both horizontal or both vertical
     * neighbours by more than thr. For example, a centre of 0.9 with sides of 0.3 and 0.2 gives
     * differences of 0.6 and 0.7, so the pixel is marked.
     */
    private val progThreshold = GlUtils.createProgram(
            """#version 300 es

    in vec3 position;
    out vec2 var_uv;
    void main()
    {
        
        gl_Position = vec4(position, 1.0);
        var_uv = gl_Position.xy * 0.5 + 0.5;
    }
""", """#version 300 es
    precision lowp float;
    layout(location = 0) out vec4 F;
    
    uniform sampler2D source_texture;
    uniform float u_threshold;
    
    in vec2 var_uv;

    void main()
    {
        vec2 offset = vec2(0.03, 0.0);
        vec3 intensity = vec3(0.299, 0.587, 0.114);
        
        vec3 c = texture(source_texture, var_uv).rgb;
        vec3 c1 = texture(source_texture, var_uv + offset).rgb;
        vec3 c2 = texture(source_texture, var_uv - offset).rgb;
        vec3 c3 = texture(source_texture, var_uv + offset.yx).rgb;
        vec3 c4 = texture(source_texture, var_uv - offset.yx).rgb;
        
        float i = dot(c, intensity);
        float i1 = dot(c1, intensity);
        float i2 = dot(c2, intensity);
        float i3 = dot(c3, intensity);
        float i4 = dot(c4, intensity);

        float d1 = i - i1;
        float d2 = i - i2;
        float d3 = i - i3;
        float d4 = i - i4;

        const float thr = 0.5;
        vec4 color = vec4(0.0);
        if ((d1 > thr && d2 > thr) || (d3 > thr && d4 > thr)) {
            color = vec4(1.0);
        }

        F = color;
    }
 """)

    private val progThresholdPosition = glGetAttribLocation(progThreshold, "position")
    private val progThresholdSampler = glGetUniformLocation(progThreshold, "source_texture")
    private val progThresholdTreshold = glGetUniformLocation(progThreshold, "u_threshold")
    /**
     * The vertex shader builds one oversized triangle from gl_VertexID that covers the whole
     * viewport. It passes a direction of 30 degrees scaled by 1.3 to the power u_pass, so the step
     * grows 1.0, 1.3, 1.69, 2.197 across the passes. In the fragment shader, each channel samples
     * along a different direction: x along d, y along d turned +90 degrees, z along -d and w along
     * d turned -90 degrees. Each pair of weights is folded into one tap, for example o1 = 1 +
     * 0.179044/0.303053, about 1.59 texels. Only rgb carries the result forward, because alpha is
     * written as 1.
     */
    private val progFilter = GlUtils.createProgram(
            """#version 300 es
    precision highp int;
    uniform int u_pass;

    out vec4 var_uv_off;

    void main()
    {
        const vec2 verts[3] = vec2[](vec2(-1.0, -1.0), vec2(3.0, -1.0), vec2(-1.0, 3.0));
        vec2 v = verts[gl_VertexID];
        gl_Position = vec4(v, 0.0, 1.0);
        vec2 uv = v * 0.5 + 0.5;


        const float kernel_scales[] = float[](1.0, 1.3, 1.3 * 1.3, 1.3 * 1.3 * 1.3);
        float angle = radians(30.0);
        mat2 rot = mat2(cos(angle), sin(angle), -sin(angle), cos(angle));
        var_uv_off = vec4(uv, vec2(cos(angle), sin(angle)) * kernel_scales[u_pass]);
        
        //var_uv_off = vec4(uv, uv);
    }
""", """#version 300 es
    precision highp int;
    precision highp float;

    layout(location = 0) out vec4 F;
    in vec4 var_uv_off;

    uniform sampler2D threshold_texture;
    uniform int u_pass;

    void main()
    {
        vec2 uv = var_uv_off.xy;
        vec2 d = var_uv_off.zw;

        const float s0 = 2.0 * 0.20236;
        const float s1 = 0.124009 + 0.179044;
        const float s2 = 0.028532 + 0.067234;

        float o1 = 1.0 + 0.179044 / s1;
        float o2 = 3.0 + 0.067234 / s2;

        vec4 c = s0 * texture(threshold_texture, uv);

        vec2 px_size = 1.0 / vec2(textureSize(threshold_texture, 0));

        vec2 uv_off = d * o1;
        c += s1 * vec4(
                texture(threshold_texture, uv + px_size * uv_off).x,
                texture(threshold_texture, uv + px_size * vec2(-uv_off.y, uv_off.x)).y,
                texture(threshold_texture, uv - px_size * uv_off).z,
                texture(threshold_texture, uv + px_size * vec2(uv_off.y, -uv_off.x)).w);

        uv_off = d * o2;
        c += s2 * vec4(
               texture(threshold_texture, uv + px_size * uv_off).x,
               texture(threshold_texture, uv + px_size * vec2(-uv_off.y, uv_off.x)).y,
               texture(threshold_texture, uv - px_size * uv_off).z,
               texture(threshold_texture, uv + px_size * vec2(uv_off.y, -uv_off.x)).w);

        F = vec4(vec3(c * 1.3), 1.0);
        //F = vec4(texture(threshold_texture, uv).rgb, 1.0);
    }
 """)

    private val passULoc = glGetUniformLocation(progFilter, "u_pass")
    private val thresholdTexLocFromFilterProg = glGetUniformLocation(progFilter, "threshold_texture")

    private val progApply = GlUtils.createProgram("""#version 300 es

    in vec3 position;
    out vec2 var_uv;
    void main()
    {
        
        gl_Position = vec4(position, 1.0);
        var_uv = gl_Position.xy * 0.5 + 0.5;
    }
""", """#version 300 es
    precision lowp float;

    in vec2 var_uv;
    layout(location = 0) out vec4 F;

    uniform sampler2D source_texture;
    uniform sampler2D filter_texture;

    uniform vec3 u_color;

    void main()
    {
        vec3 bg = texture(source_texture, var_uv).xyz;
        float streak = dot(texture(filter_texture, var_uv).rgb, vec3(1.0));
        F = vec4(bg + u_color * streak, 1.0);
    }
""")

    private val progApplyPosition = glGetAttribLocation(progApply, "position")
    private val srcTexLocFromApplyProg = glGetUniformLocation(progApply, "source_texture")
    private val filterTexLocFromApplyProg = glGetUniformLocation(progApply, "filter_texture")
    private val colorULoc = glGetUniformLocation(progApply, "u_color")

    /**
     * Both ping-pong targets share one size, so the filter loop can swap them without changing the
     * viewport.
     */
    private val firstFBO = Framebuffer.create(renderWidth / downscale, renderHeight / downscale)
    private val secondFBO = Framebuffer.create(renderWidth / downscale, renderHeight / downscale)

    /**
     * This quad is drawn as a 4-vertex triangle strip by both the threshold pass and the apply
     * pass. The filter pass needs no vertex buffer.
     */
    private val vbo = GlUtils.createVertexBuffer(QuadShaderRenderer.RECTANGLE_VERTEX)

    override fun render(input: Int, output: Int, params: FloatBuffer, timeLocalSec: Float, timeGlobalSec: Float) {
        // The filter loop below never sets a viewport, so it relies on the reduced-size one left
        // after this call.
        GlUtils.bindFramebufferAndClear(firstFBO.framebufferId, renderWidth / downscale, renderHeight / downscale)

        glUseProgram(progThreshold)

        GlUtils.bindVec3Attribute(vbo, progThresholdPosition)
        // The full-size input is sampled into the reduced-size mask, so each mask texel reads one
        // point of the image.
        GlUtils.bindTextureUnit(unit = 0, location = progThresholdSampler, textureId = input, cubeMap = false)
        glUniform1f(progThresholdTreshold, 0.99f)
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)
        GlUtils.disableVertexAttribArrays(progThresholdPosition)

        glUseProgram(progFilter)
        // The glBindTexture calls inside the loop act on the active unit, so unit 1 must be
        // selected first to match the sampler value set next.
        glActiveTexture(GL_TEXTURE1)
        glUniform1i(thresholdTexLocFromFilterProg, 1)

        // ping-pong between the two framebuffers, the last pass ends in firstFBO when numPasses is even
        for (i in 0 until numPasses) {
            // Traced for four passes: pass 0 reads firstFBO and writes secondFBO, pass 1 goes
            // back, pass 2 forward again and pass 3 ends in firstFBO. Each pass reads the texture
            // that is not currently being written.
            val target = if (i % 2 == 0) {
                glBindTexture(GL_TEXTURE_2D, firstFBO.textureId)
                secondFBO
            } else {
                glBindTexture(GL_TEXTURE_2D, secondFBO.textureId)
                firstFBO
            }

            // Only the draw binding changes. The sampled texture always belongs to the other
            // framebuffer, so a pass never reads the image it writes.
            glBindFramebuffer(GL_DRAW_FRAMEBUFFER, target.framebufferId)
            glUniform1i(passULoc, i)
            // Three vertices with no attribute arrays enabled; the positions come from
            // gl_VertexID.
            glDrawArrays(GL_TRIANGLES, 0, 3)
        }

        // The composite goes straight into the caller's output framebuffer at full size.
        glBindFramebuffer(GL_FRAMEBUFFER, output)
        glViewport(0, 0, renderWidth, renderHeight)
        glClear(GL_COLOR_BUFFER_BIT)
        glUseProgram(progApply)
        GlUtils.bindVec3Attribute(vbo, progApplyPosition)
        // The apply shader sums the filter texel's rgb and multiplies this tint by it. A streak
        // texel of (0.2, 0.2, 0.2) sums to 0.6 and adds (0.9, 0.6, 0.3) to the background.
        glUniform3f(colorULoc, 1.5f, 1.0f, 0.5f)
        GlUtils.bindTextureUnit(unit = 0, location = srcTexLocFromApplyProg, textureId = input, cubeMap = false)
        // This picks the same framebuffer that the ping-pong loop ends in, so it must follow any
        // change to numPasses.
        GlUtils.bindTextureUnit(unit = 1, location = filterTexLocFromApplyProg, textureId = (if (numPasses % 2 == 0) firstFBO else secondFBO).textureId, cubeMap = false)
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)
        GlUtils.disableVertexAttribArrays(progApplyPosition)
    }

    /**
     * Frees only the objects this renderer created. The input and output passed to render belong
     * to the caller.
     */
    override fun release() {
        GlUtils.deletePrograms(progThreshold, progFilter, progApply)
        GlUtils.deleteBuffers(vbo)
        firstFBO.release()
        secondFBO.release()
    }
}
