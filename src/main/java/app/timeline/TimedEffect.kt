/*
 * Ties an Identifiable drawable to a time range and uses the drawable's UUID as its own. updateEnd
 * moves only the end point, so a range opened earlier can be closed later while its start stays
 * fixed.
 */
package app.timeline

import gl.render.Identifiable
import java.util.UUID
import com.fenriro.sdk.ve.domain.TimeBundle

open class TimedEffect<T : Identifiable>(
	val drawable: T,
	startWindow: Int,
	startTime: Int,
	startTotal: Int,
	endWindow: Int,
	endTime: Int,
	endTotal: Int
) : EffectTimeRange(startWindow, startTime, startTotal, endWindow, endTime, endTotal) {

	val uuid: UUID
		get() = drawable.uuid

	fun updateEnd(endTimeBundle: TimeBundle, endTotal: Int) {
		this.endWindow = endTimeBundle.window
		this.endTime = endTimeBundle.time
		this.endTotal = endTotal
	}

	override fun toString(): String {
		return StringBuilder().apply {
			append("drawable = ").append(drawable)
			append(" + ").append(super.toString())
		}.toString()
	}
}
