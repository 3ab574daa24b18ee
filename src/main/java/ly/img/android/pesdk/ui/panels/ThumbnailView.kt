/*
 * Draws the current texture from RoxLoadOperation into a GL view that renders continuously. Each
 * frame clears to opaque black and then, only when a texture exists, binds it to a default program
 * with blending off and draws a full shape. The shape and program are properties created through
 * screenshotCallback. When redrawPending is set, another render is posted after the frame.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.opengl.GLES20
import android.util.AttributeSet

import editor.sdk.core.ui.widget.view.gl.GlView

import app.opengl.program.DefaultProgramImpl
import editor.sdk.core.opengl.canvas.GlProgram2
import editor.sdk.core.opengl.canvas.ShapeDrawer

import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation

open class ThumbnailView(
    context: Context,
    attrs: AttributeSet?
) : GlView(context, attrs, 0) {
    override val isContinuous = true

    private val shape by screenshotCallback {
        ShapeDrawer(
            GlProgram2.DEFAULT_VERTICES, true
        )
    }
    private val shapeDrawProgram by screenshotCallback {
        DefaultProgramImpl()
    }

    override fun onDrawFrame() {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // When no texture is present, the frame stays plain black.
        RoxLoadOperation.currentTexture()?.let { texture ->
            shapeDrawProgram.blendEnabled = false
            shape.apply {
                program = shapeDrawProgram
                shapeDrawProgram
                    .bindTexture(texture)
                shape.draw()
                finish()
            }
        }
        // The request is posted instead of made inside the draw call.
        if (redrawPending) {
            post { requestRender() }
        }
    }

}
