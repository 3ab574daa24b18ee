package app.timeline

import gl.render.AlphaIdentifiable
import com.fenriro.sdk.ve.domain.TimeBundle

internal class SpeedTimedEffect(
	effectDrawable: AlphaIdentifiable,
	startTimeBundle: TimeBundle,
	startTotal: Int,
	endTimeBundle: TimeBundle,
	endTotal: Int
) : TimedEffect<AlphaIdentifiable>(
	effectDrawable,
	startTimeBundle.a_4,
	startTimeBundle.b,
	startTotal,
	endTimeBundle.a_4,
	endTimeBundle.b,
	endTotal
) {

	/**
	 * Reads the drawable's current speed on each call rather than a value captured at
	 * construction.
	 */
	fun getSpeed(): Float = drawable.speed

	override fun toString(): String {
		return StringBuilder().apply {
			append("SpeedTimedEffect{")
			append(super.toString())
		}.toString()
	}
}
