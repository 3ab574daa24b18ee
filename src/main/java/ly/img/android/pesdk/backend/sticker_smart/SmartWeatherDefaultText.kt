/*
 * Supplies the placeholder temperature text, read from string resources when a context is given
 * and the literal "Wait..." when the context is null.
 */
package ly.img.android.pesdk.backend.sticker_smart

import android.content.Context
import com.selrevel.R

/**
 * Use this function to get a default String in case no weather information is available
 * shown in your [SmartTextBoxedSticker]
 *
 */
internal object SmartWeatherDefaultText : (Context?) -> String {
  override fun invoke(context: Context?): String {
    return context?.getString(R.string.imgly_smart_sticker_temperature_default_text)
        ?: "Wait..."
  }
}
