/*
 * Base for canvas-drawn smart stickers that turns one of two fixed font asset ids into a
 * DrawableFont. Subclasses call getDrawableFont while they are being constructed to get the
 * typeface they measure and draw with.
 */
package ly.img.android.pesdk.backend.smart

import android.content.Context
import ly.img.android.pesdk.backend.decoder.vector.CanvasDecoderDrawable
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.text_design.type.DrawableFont

abstract class SmartSticker(context: Context) : CanvasDecoderDrawable(context) {

  fun getDrawableFont(font: Font): DrawableFont {
    return DrawableFont(assets.getAssetById(FontAsset::class.java, font.assetId)!!.typeface)
  }

  enum class Font(val assetId: String) {
    OpenSans("imgly_font_open_sans_bold"),
    NunitoBold("imgly_font_nunito_bold")
  }

}
