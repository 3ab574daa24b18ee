/*
 * Draws a bone-animated 3D mesh, textured with the input frame, into an offscreen framebuffer and
 * then blits it to the output. The init block reads vertex, index and animation binaries from
 * assets. It uploads them into a vertex buffer, an index buffer, a vertex array that records their
 * layout, and a half-float texture of bone matrices. Each render picks an animation row from local
 * time, draws the mesh with depth testing, and copies the colour result to the output. All GL
 * objects are created during construction, which needs a current context, and release frees them.
 */
package com.fenriro.sdk.effects.ve.visual.transition

import android.content.res.AssetManager
import android.opengl.GLES30.*
import android.util.Size
import app.camera.control2.readAssetToBuffer
import app.gl.Framebuffer
import app.gl.GlUtils
import gl.render.Renderer
import java.nio.FloatBuffer

class Transition1Renderer(assets: AssetManager, drawSize: Size) : Renderer {
    private val renderWidth = drawSize.width
    private val renderHeight = drawSize.height

    /**
     * Each single-element array receives a generated GL name from glGen* and holds -1 until then.
     */
    private val vertexBuffers = intArrayOf(-1)
    private val indexBuffers = intArrayOf(-1)
    private val vertexArrays = intArrayOf(-1)
    private val animTex = intArrayOf(-1)

    /**
     * In the vertex shader, attrib_pos_bone.w is the bone index. get_bone reads three texels at
     * columns 3*bone to 3*bone+2 of row u_frame, so bone 5 uses columns 15, 16 and 17. The row
     * vector times the mat3x4 gives the posed position. Shifting z by -200 places the mesh between
     * the near plane at 100 and the far plane at 300 of a fixed 9:16 perspective. The uv is
     * flipped vertically before sampling source_image.
     */
    private val program: Int = GlUtils.createProgram(
            """#version 300 es

    precision mediump sampler2D;
    precision highp float;

    layout(location = 0) in vec4 attrib_pos_bone;
    layout(location = 1) in vec2 attrib_tex_coord;

    uniform sampler2D u_anim;
    uniform int u_frame;

    out vec2 var_uv;

    mat3x4 get_bone(int bone_idx, int y)
    {
        int b = bone_idx * 3;
        mat3x4 m = mat3x4(
            texelFetch(u_anim, ivec2(b, y), 0),
            texelFetch(u_anim, ivec2(b + 1, y), 0),
            texelFetch(u_anim, ivec2(b + 2, y), 0));
        return m;
    }

    void main()
    {
        mat3x4 m = get_bone(int(attrib_pos_bone.w), u_frame);
        vec3 vpos = attrib_pos_bone.xyz;

        vpos = vec4(vpos, 1.0) * m;
        vpos.z -= 200.0;

        const float aspect = 9.0 / 16.0;
        const float N = 100.0;
        const float F = 300.0;
        const float FOV = radians(43.623 * 0.5);
        const float A = -(F + N) / (F - N);
        const float B = -2.0 * F * N / (F - N);

        float xymax = N * tan(FOV);
        float ymin = -xymax;
        float xmin = -xymax;

        float width = xymax - xmin;
        float height = xymax - ymin;

        float depth = F - N;

        float w = 2.0 * N / width;
        w = w / aspect;
        float h = 2.0 * N / height;

        mat4 mm = mat4(0.0);
        mm[0][0] = w;

        mm[1][1] = h;

        mm[2][2] = A;
        mm[2][3] = -1.0;

        mm[3][2] = B;

        vec4 pos = vec4(vpos.xyz, 1.0);
        pos = mm * pos;
        gl_Position = pos;

        var_uv = vec2(attrib_tex_coord.x, 1.0 - attrib_tex_coord.y);
    }
""",
            """#version 300 es
    precision lowp float;
    precision lowp sampler2D;

    in vec2 var_uv;

    out vec4 frag_color;

    uniform sampler2D source_image;

    void main()
    {
        frag_color = texture(source_image, var_uv);
    }
""")

    private val srcTexLoc = glGetUniformLocation(program, "source_image")
    private val animTexLoc = glGetUniformLocation(program, "u_anim")
    private val frameULoc = glGetUniformLocation(program, "u_frame")
    private val attribPosBoneLoc = glGetAttribLocation(program, "attrib_pos_bone")
    private var attribTexCoordLoc = glGetAttribLocation(program, "attrib_tex_coord")

    init {
        // The capacity of each buffer is later passed as its byte size to GL.
        val animTexData = assets.readAssetToBuffer("bnb-resources/visual/transitionAnim.bin")
        val indices = assets.readAssetToBuffer("bnb-resources/visual/transitionIndices.bin")
        val vertices = assets.readAssetToBuffer("bnb-resources/visual/transitionVertices.bin")

        glGenBuffers(vertexBuffers.size, vertexBuffers, 0)
        glBindBuffer(GL_ARRAY_BUFFER, vertexBuffers[0])
        glBufferData(GL_ARRAY_BUFFER, vertices.capacity(), vertices, GL_STATIC_DRAW)
        glBindBuffer(GL_ARRAY_BUFFER, 0)

        glGenBuffers(indexBuffers.size, indexBuffers, 0)
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, indexBuffers[0])
        glBufferData(GL_ELEMENT_ARRAY_BUFFER, indices.capacity(), indices, GL_STATIC_DRAW)

        // The vertex array records both attribute pointers and the element buffer binding, so
        // render only needs to bind it.
        glGenVertexArrays(vertexArrays.size, vertexArrays, 0)
        glBindVertexArray(vertexArrays[0])
        glEnableVertexAttribArray(attribPosBoneLoc)
        glEnableVertexAttribArray(attribTexCoordLoc)
        glBindBuffer(GL_ARRAY_BUFFER, vertexBuffers[0])
        // Each vertex is 24 bytes: four floats of position plus bone index at offset 0, then two
        // texture-coordinate floats at offset 16.
        glVertexAttribPointer(attribPosBoneLoc, 4, GL_FLOAT, false, 24, 0)
        glVertexAttribPointer(attribTexCoordLoc, 2, GL_FLOAT, false, 24, 16)
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, indexBuffers[0])
        // The vertex array must be unbound before the element buffer is unbound; otherwise it
        // would lose its index buffer.
        glBindVertexArray(0)
        glBindBuffer(GL_ARRAY_BUFFER, 0)
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, 0)

        // bone matrices per animation frame: 3 texels per bone in a row, one row per frame
        glGenTextures(animTex.size, animTex, 0)
        glBindTexture(GL_TEXTURE_2D, animTex[0])
        // The texture has one immutable level of 162 by 80 RGBA16F texels, which at three texels
        // per bone holds 54 bones over 80 frames. Nearest filtering suits the texelFetch reads.
        glTexStorage2D(GL_TEXTURE_2D, 1, GL_RGBA16F, 162, 80)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_BASE_LEVEL, 0)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAX_LEVEL, 0)
        // The asset must supply 162 * 80 * 4 half floats, which is 103,680 bytes.
        glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, 162, 80, GL_RGBA, GL_HALF_FLOAT, animTexData)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this framebuffer
     * is created after the mesh and texture uploads.
     */
    private val fbo = Framebuffer.create(renderWidth, renderHeight, true)

    /**
     * Deletes every GL object created in construction, so the renderer must not be used
     * afterwards.
     */
    override fun release() {
        fbo.release()
        GlUtils.deletePrograms(program)
        GlUtils.deleteTextures(animTex[0])
        GlUtils.deleteBuffers(vertexBuffers[0], indexBuffers[0])
        GlUtils.deleteVertexArrays(vertexArrays[0])
    }

    override fun render(input: Int, output: Int, params: FloatBuffer, timeLocalSec: Float, timeGlobalSec: Float) {
        // Back faces stay visible and depth testing with depth writes is enabled for the mesh.
        // These states are not restored after the draw.
        glDisable(GL_CULL_FACE)
        glEnable(GL_DEPTH_TEST)
        glDepthMask(true)
        glDisable(GL_BLEND)

        glBindFramebuffer(GL_DRAW_FRAMEBUFFER, fbo.framebufferId)
        glViewport(0, 0, renderWidth, renderHeight)
        // Depth is cleared together with colour, so each frame's depth test starts fresh.
        glClear(GL_COLOR_BUFFER_BIT or GL_DEPTH_BUFFER_BIT)

        glUseProgram(program)
        // animation runs at 30 frames per second and loops over 79 frames
        val f = Math.round(30.0f * timeLocalSec) % 79
        // For example, timeLocalSec = 2.7 gives round(81) = 81, and 81 % 79 = 2, so row 2 of the
        // bone texture is used.
        glUniform1i(frameULoc, f)

        // The animation texture goes on unit 0 and the input image on unit 1, matching u_anim and
        // source_image.
        GlUtils.bindTextureUnit(unit = 0, location = animTexLoc, textureId = animTex[0], cubeMap = false)
        GlUtils.bindTextureUnit(unit = 1, location = srcTexLoc, textureId = input, cubeMap = false)
        glBindVertexArray(vertexArrays[0])
        // 1404 unsigned-short indices make 468 triangles, so the index asset must hold at least
        // that many.
        glDrawElements(GL_TRIANGLES, 1404, GL_UNSIGNED_SHORT, 0)
        glBindVertexArray(0)

        // Source and destination rectangles are the same size, so the blit copies colour without
        // scaling.
        glBindFramebuffer(GL_READ_FRAMEBUFFER, fbo.framebufferId)
        glBindFramebuffer(GL_DRAW_FRAMEBUFFER, output)
        glBlitFramebuffer(0, 0, renderWidth, renderHeight, 0, 0, renderWidth, renderHeight,
                GL_COLOR_BUFFER_BIT, GL_NEAREST)
        // Both read and draw bindings are left on output for whatever runs next, and the program
        // is unbound.
        glBindFramebuffer(GL_READ_FRAMEBUFFER, output)
        glBindFramebuffer(GL_DRAW_FRAMEBUFFER, output)
        glUseProgram(0)
    }
}
