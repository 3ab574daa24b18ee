/*
 * Places an EffectSource on the timeline. By default the range is the widest one, from window 0,
 * time 0 up to Int.MAX_VALUE for each end value. provide returns a copy of the effect.
 */
package app.timeline

import gl.render.EffectSource
import app.media.Provider
import com.fenriro.sdk.ve.domain.TimeBundle

class VisualTimedEffect(
	effectDrawable: EffectSource,
	startTimeBundle: TimeBundle = TimeBundle(0, 0),
	startTotal: Int = 0,
	endTimeBundle: TimeBundle = TimeBundle(Int.MAX_VALUE, Int.MAX_VALUE),
	endTotal: Int = Int.MAX_VALUE
) : TimedEffect<EffectSource>(
	effectDrawable,
	startTimeBundle.window,
	startTimeBundle.time,
	startTotal,
	endTimeBundle.window,
	endTimeBundle.time,
	endTotal
), Provider<VisualTimedEffect> {

	override fun provide(): VisualTimedEffect {
		// The drawable is copied only when it is a Provider whose result is an EffectSource,
		// otherwise the copy shares it. The range is always rebuilt from the current values.
		val drawableEffectCopy: EffectSource = (drawable as? Provider<*>)?.let {
			val t = it.provide()
			if (t is EffectSource) {
				t
			} else {
				drawable
			}
		} ?: drawable

		return VisualTimedEffect(
			drawableEffectCopy,
			TimeBundle(startWindow, startTime),
			startTotal,
			TimeBundle(endWindow, endTime),
			endTotal
		)
	}

	override fun toString(): String {
		return StringBuilder().apply {
			append("VisualTimedEffect{")
			append(super.toString())
		}.toString()
	}
}
