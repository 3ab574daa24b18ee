/*
 * Draws a preview of the chosen filter into a GL view. Each pass clears to opaque black, then
 * takes a texture from RoxLoadOperation.a() and draws the rectangle `shape` with a program picked
 * by the filter's type: the LUT program for LutColorFilterAsset, the duotone program for
 * DuotoneFilterAsset, and plain shape drawing for every other filter, including null. The GL
 * objects are built lazily through f.a delegates. setFilter and a() raise lutChanged, and only the
 * LUT branch lowers it.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.opengl.GLES20
import android.util.AttributeSet
import editor.ui.view.f
import g.a.a.b.e.i
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset
import ly.img.android.pesdk.backend.opengl.programs.GlProgram3DLut
import ly.img.android.pesdk.backend.opengl.programs.GlProgramDuoTone
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation
import java.util.concurrent.atomic.AtomicBoolean

open class FilterPreviewView(context: Context, attrs: AttributeSet?) : f(context, attrs, 0) {

    private var filter: FilterAsset? = null
    private val shape by f.a { GlRect(i.k, true) }
    private val lutProgram by f.a { GlProgram3DLut() }
    private val duoToneProgram by f.a { GlProgramDuoTone() }
    private val shapeDrawProgram by f.a { GlProgramShapeDraw() }
    private val lutTexture by f.a {
        GlImageTexture().also { texture ->
            texture.k(
                    GLES20.GL_NEAREST,
                    GLES20.GL_NEAREST,
                    GLES20.GL_CLAMP_TO_EDGE,
                    GLES20.GL_CLAMP_TO_EDGE
            )
        }
    }

    /**
     * setFilter and a() raise this flag, and the LUT branch lowers it with compareAndSet. A set
     * that arrives after that check is still seen on the next pass. Duotone and plain passes leave
     * it raised, so a later switch to a LUT filter still calls lutTexture.o.
     */
    var lutChanged = AtomicBoolean(false)


    override fun c() {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // The property is copied into a local so that `when` can smart-cast it. A setFilter call
        // made during the pass cannot change the branch in progress.
        val filter = filter
        var roxTexture = RoxLoadOperation.a()

        // If a() returns null, nothing is drawn and the view stays cleared to black.
        roxTexture?.let { texture ->
            when (filter) {
                is LutColorFilterAsset -> {
                    // The check and the reset are one atomic step, so lutTexture.o runs once for
                    // each raise of the flag.
                    if(lutChanged.compareAndSet(true, false)) {
                        lutTexture.o(filter.k())
                    }
                    lutProgram.p(false)
                    val shape: GlRect = shape


                    val program = lutProgram

                    shape.f(program)
                    program.u(lutTexture)
                    program.r(filter.h.toFloat())
                    program.w(filter.g.toFloat())
                    program.t(1f)
                    program.v(filter.l().toFloat())
                    program.s(texture)

                    shape.j()
                    shape.e()
                }
                is DuotoneFilterAsset -> {

                    duoToneProgram.p(false)
                    val shape: GlRect = shape

                    val program = duoToneProgram
                    shape.f(program)
                    program.s(0f)
                    program.r(texture)
                    program.u(filter.f)
                    program.t(filter.g)

                    shape.j()
                    shape.e()

                }
                else -> {

                    shapeDrawProgram.p(false)
                    val shape: GlRect = shape

                    val program = shapeDrawProgram
                    shape.f(program)
                    program.r(texture)

                    shape.j()
                    shape.e()
                }
            }
        }

        // d() is posted rather than called inline, so it runs after this pass has returned.
        if (b) {
            post {
                d()
            }
        }
    }

    /**
     * Raises lutChanged so the next LUT pass calls lutTexture.o again, and returns true.
     */
    override fun a(): Boolean {
        lutChanged.set(true)
        return true
    }

    open fun setFilter(filter: FilterAsset) {
        this.filter = filter
        lutChanged.set(true)
    }

}
