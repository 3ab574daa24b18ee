/*
 * Acts as a factory function that returns a new TextInBoundsDrawer on each call, with keepWords
 * turned off and fixedWidth turned on.
 */
package ly.img.android.pesdk.backend.text_design.model.row.masked

import photo.editor.core.lib.engine.text.TextInBoundsDrawer

object ObviLixRowMultilineTextInBoundsDrawer : () -> TextInBoundsDrawer {
    override fun invoke(): TextInBoundsDrawer {
        return TextInBoundsDrawer().apply {
            keepWords = false
            fixedWidth = true
        }
    }

}
