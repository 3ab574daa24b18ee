/*
 * Builds a frame of four corner handles joined by four lines, all held as children of one group.
 * Each handle gets a type id from the shared counter when the class loads. layoutChildren pins the
 * handles to the corners of the given width and height, then stretches each line between the
 * bounds of its two handles, inset 5 density units from each end. The minimum size values come
 * from the same density-scaled constants.
 */
package app.ui.layer

import ly.img.android.pesdk.ui.layer.EdgeUIElement
import ly.img.android.pesdk.ui.layer.LineUIElement

open class EdgeControls : UIElementGroup() {

    companion object {
        /**
         * The four ids are consecutive values taken from UIElementGroup.nextTypeId, which is
         * incremented once per id.
         */
        @JvmField
        val TOP_LEFT_INDEX = UIElementGroup.nextTypeId++

        @JvmField
        val TOP_RIGHT_INDEX = UIElementGroup.nextTypeId++

        @JvmField
        val BOTTOM_LEFT_INDEX = UIElementGroup.nextTypeId++

        @JvmField
        val BOTTOM_RIGHT_INDEX = UIElementGroup.nextTypeId++
    }

    val topLeft: SelectableElement = EdgeUIElement(EdgeUIElement.Type.TOP_LEFT).apply {
        typeId = TOP_LEFT_INDEX
        addTo(this, children)
    }

    val topRight: SelectableElement = EdgeUIElement(EdgeUIElement.Type.TOP_RIGHT).apply {
        typeId = TOP_RIGHT_INDEX
        addTo(this, children)
    }

    val bottomLeft: SelectableElement = EdgeUIElement(EdgeUIElement.Type.BOTTOM_LEFT).apply {
        typeId = BOTTOM_LEFT_INDEX
        addTo(this, children)
    }

    val bottomRight: SelectableElement = EdgeUIElement(EdgeUIElement.Type.BOTTOM_RIGHT).apply {
        typeId = BOTTOM_RIGHT_INDEX
        addTo(this, children)
    }

    /**
     * Four lines, which layoutChildren uses in the order top, bottom, left, right.
     */
    val lines = addAllTo((0 until 4).map {
        LineUIElement(0, 2f, 1)
    }, children)

    init {
        // With density 2 this gives (5 + 14) * 2 * 2 = 76, and minSize is set to the same value.
        minRadius = (5f + 14f) * 2f * density
        minSize = minRadius

        // Both anchor components are 0.5, so the group is anchored at its centre.
        anchor[0] = .5f
        anchor[1] = .5f
    }

    override fun layoutChildren(width: Float, height: Float) {

        // The top-left handle is not moved here, while each other corner is placed from width and
        // height; invalidate follows each write to the position array.
        topRight.position[0] = width
        topRight.invalidate()
        topRight.y = 0f

        bottomRight.position[0] = width
        bottomRight.invalidate()
        bottomRight.position[1] = height
        bottomRight.invalidate()

        bottomLeft.x = 0f
        bottomLeft.position[1] = height
        bottomLeft.invalidate()

        // each bounds rect is pooled and handed back with recycle2() after use
        val topLeftBounds = topLeft.bounds
        val topRightBounds = topRight.bounds
        // The top line runs along the top edges, from 5 units right of the top-left handle to 5
        // units left of the top-right handle.
        lines[0].applyThickness(
            topLeftBounds.right + 5f * density,
            topLeftBounds.top,
            topRightBounds.left - 5f * density,
            topRightBounds.top,
            LineUIElement.ThicknessDirection.TOP
        )
        topLeftBounds.recycle2()
        topRightBounds.recycle2()

        val bottomLeftBounds = bottomLeft.bounds
        val bottomRightBounds = bottomRight.bounds
        lines[1].applyThickness(
            bottomLeftBounds.right + 5f * density,
            bottomLeftBounds.bottom,
            bottomRightBounds.left - 5f * density,
            bottomRightBounds.bottom,
            LineUIElement.ThicknessDirection.TOP
        )
        bottomLeftBounds.recycle2()
        bottomRightBounds.recycle2()

        val leftTopBounds = topLeft.bounds
        val leftBottomBounds = bottomLeft.bounds
        lines[2].applyThickness(
            leftTopBounds.left,
            leftTopBounds.bottom + 5f * density,
            leftBottomBounds.left,
            leftBottomBounds.top - 5f * density,
            LineUIElement.ThicknessDirection.TOP
        )
        leftTopBounds.recycle2()
        leftBottomBounds.recycle2()

        val rightTopBounds = topRight.bounds
        val rightBottomBounds = bottomRight.bounds
        // The right line runs from the bottom-right handle up to the top-right one along their
        // right edges, with the 5-unit inset at both ends.
        lines[3].applyThickness(
            rightBottomBounds.right,
            rightBottomBounds.top - 5f * density,
            rightTopBounds.right,
            rightTopBounds.bottom + 5f * density,
            LineUIElement.ThicknessDirection.TOP
        )
        rightTopBounds.recycle2()
        rightBottomBounds.recycle2()
    }

    /**
     * Adds 8 units of padding on each side, so at density 2 this is 76 + 8 * 2 * 2 = 108.
     */
    val minWidth: Float
        get() = minRadius + 8f * density * 2f

    val minHeight: Float
        get() = minSize + 8f * density * 2f

}
