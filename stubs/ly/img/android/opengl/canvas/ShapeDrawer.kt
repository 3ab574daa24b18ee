package ly.img.android.opengl.canvas

import android.graphics.RectF
import app.lazy.list.pool.Transformation2
import ly.img.android.pesdk.backend.model.chunk.MultiRect

/**
 * Stand-in for the photo editor's GL shape drawer (part of its renderer, not served): it keeps the
 * shape's vertices (the set rect in clip space) and the program it is drawn with, and draws
 * nothing.
 */
class ShapeDrawer @JvmOverloads constructor(
    vertices: FloatArray = DEFAULT_VERTICES,
    @JvmField val isStatic: Boolean = true
) {
    constructor(isStatic: Boolean) : this(DEFAULT_VERTICES, isStatic)

    val vertices: FloatArray = vertices.copyOf()

    var program: Any? = null
        private set

    /** Sets the shape to [rect], mapped by [transformation], in clip space of the [stage] rect. */
    fun setShape(rect: MultiRect, transformation: Transformation2?, stage: RectF) {
        val points = floatArrayOf(rect.left, rect.bottom, rect.right, rect.bottom, rect.left, rect.top, rect.right, rect.top)
        transformation?.mapPoints(points)
        for (i in points.indices step 2) {
            vertices[i] = (points[i] - stage.left) / stage.width() * 2f - 1f
            vertices[i + 1] = 1f - (points[i + 1] - stage.top) / stage.height() * 2f
        }
    }

    /** Texture coordinates of the corners, in the order of [vertices]. */
    val textureCoordinates: FloatArray = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)

    /** Samples the texture at [rect], mapped by [transformation], as part of the [stage] rect. */
    fun setTexturePosition(rect: MultiRect, transformation: Transformation2?, stage: RectF) {
        val points = floatArrayOf(rect.left, rect.bottom, rect.right, rect.bottom, rect.left, rect.top, rect.right, rect.top)
        transformation?.mapPoints(points)
        for (i in points.indices step 2) {
            textureCoordinates[i] = (points[i] - stage.left) / stage.width()
            textureCoordinates[i + 1] = (points[i + 1] - stage.top) / stage.height()
        }
    }

    /** Sets the program (a GlProgram, or a brush ShapeProgram) the shape is drawn with. */
    fun enable(program: Any?) {
        this.program = program
    }

    fun draw() {
    }

    /** Set when the vertices of a static shape were rewritten. */
    @JvmField
    var verticesChanged = false

    fun startUpdate() {
    }

    /** Takes new vertex data (in the layout the shape was made with). */
    fun writeVertices(data: FloatArray) {
        data.copyInto(vertices, 0, 0, minOf(data.size, vertices.size))
    }

    fun finishUpdate() {
    }

    /** Sets the corner positions and texture coordinates (x, y pairs, in the order of [vertices]). */
    fun updateVertices(positions: FloatArray, textureCoordinates: FloatArray) {
        positions.copyInto(vertices, 0, 0, minOf(positions.size, vertices.size))
        textureCoordinates.copyInto(this.textureCoordinates, 0, 0, minOf(textureCoordinates.size, this.textureCoordinates.size))
    }

    fun disable() {
        program = null
    }

    companion object {
        @JvmField
        val DEFAULT_VERTICES = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)

        /** Full-screen corner positions in triangle-strip order: top-left, bottom-left, top-right, bottom-right. */
        @JvmField
        val DEFAULT_POSITIONS = floatArrayOf(-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f)

        /** The default shape's data: its corner positions. */
        @JvmField
        val DEFAULT_SHAPE_DATA = DEFAULT_POSITIONS
    }
}
