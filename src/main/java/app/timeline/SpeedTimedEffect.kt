/*
 * Places an AlphaIdentifiable on the timeline, taking start and end window and time from
 * TimeBundles. It reports the drawable's opacity as its speed value.
 */
package app.timeline

import gl.render.AlphaIdentifiable
import com.fenriro.sdk.ve.domain.TimeBundle

class SpeedTimedEffect(
	effectDrawable: AlphaIdentifiable,
	startTimeBundle: TimeBundle,
	startTotal: Int,
	endTimeBundle: TimeBundle,
	endTotal: Int
) : TimedEffect<AlphaIdentifiable>(
	effectDrawable,
	startTimeBundle.window,
	startTimeBundle.time,
	startTotal,
	endTimeBundle.window,
	endTimeBundle.time,
	endTotal
) {

	fun getSpeed(): Float = drawable.opacity

	override fun toString(): String {
		return StringBuilder().apply {
			append("SpeedTimedEffect{")
			append(super.toString())
		}.toString()
	}
}
