/*
 * Blurs bitmaps with RenderScript's intrinsic blur. Prepare sizes the input and output allocations
 * from the buffer bitmap, blur copies pixels through them into the output, and release frees them.
 */
package app.ui.widget.blur

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class RenderScriptBlur(private val renderScript: RenderScript) : BlurProcessor {
	private var inputAllocation: Allocation? = null
	private var outputAllocation: Allocation? = null
	private var blurScript: ScriptIntrinsicBlur? = null

	override fun prepare(buffer: Bitmap, radius: Float) {
		blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).also {
			it?.setRadius(radius)
		}
		inputAllocation = Allocation.createFromBitmap(
				renderScript, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT
		)
		// The output takes the input's type, so both match the buffer's dimensions and format.
		outputAllocation = Allocation.createTyped(renderScript, inputAllocation?.type)
	}

	override fun blur(buffer: Bitmap, output: Bitmap) {
		// Does nothing until prepare has created both allocations.
		inputAllocation?.let { input ->
			outputAllocation?.let { ouput ->
				input.copyFrom(buffer)
				blurScript?.setInput(inputAllocation)
				blurScript?.forEach(outputAllocation)
				outputAllocation?.copyTo(output)
			}
		}
	}

	override fun release() {
		inputAllocation?.destroy()
		outputAllocation?.destroy()
		blurScript?.destroy()
		// The RenderScript passed to the constructor is destroyed too, so it cannot be used
		// elsewhere after release.
		renderScript.destroy()
	}
}
