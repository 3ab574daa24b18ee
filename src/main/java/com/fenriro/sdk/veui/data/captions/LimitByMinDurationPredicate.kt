package com.fenriro.sdk.veui.data.captions

import app.editor.util.getCaptionsDurationMs
import app.editor.captions.CaptionSplitter

/**
 * Accepts more segments while their total duration is under minDurationMs. Once the duration
 * reaches the minimum exactly, it stops accepting.
 */
class LimitByMinDurationPredicate(private val limits: CaptionSplitter.Params) : (Segment, List<Segment>) -> Boolean {

	override fun invoke(paramSegment: Segment, segments: List<Segment>): Boolean {
		return segments.getCaptionsDurationMs() < limits.minDurationMs
	}
}
