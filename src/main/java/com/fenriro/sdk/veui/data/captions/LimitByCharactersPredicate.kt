package com.fenriro.sdk.veui.data.captions

import app.editor.util.getCaptionsText
import app.editor.captions.CaptionSplitter

/**
 * Accepts a segment only while the current text length plus the new word's length stays within
 * maxLineCharacters. For example, 30 plus 5 with a limit of 35 passes.
 */
class LimitByCharactersPredicate(private val limits: CaptionSplitter.Params) : (Segment, List<Segment>) -> Boolean {

	override fun invoke(paramSegment: Segment, segments: List<Segment>): Boolean {
		val currentText = segments.getCaptionsText()
		return currentText.length + paramSegment.word.length <= limits.maxLineCharacters
	}
}
