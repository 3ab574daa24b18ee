/*
 * Decodes the watermark bitmap from an app drawable resource, and every read of bitmap decodes a
 * new one.
 */
package app.watermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.selrevel.R

internal class DefaultWatermarkProvider(
	private val context: Context
) : WatermarkProvider {

	override val bitmap: Bitmap?
		get() = BitmapFactory.decodeResource(context.resources, R.drawable.df_fsfw)
}
