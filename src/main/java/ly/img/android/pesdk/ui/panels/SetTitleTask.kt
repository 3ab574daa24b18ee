/*
 * Sets the view to vesdk_audio_composition_title filled with title and artist when both are
 * present, otherwise to whichever is non-null, or null when neither is.
 */
package ly.img.android.pesdk.ui.panels

import android.widget.TextView

import com.selrevel.R

import ly.img.android.pesdk.utils.ThreadUtils

class SetTitleTask(
  private val view: TextView,
  private val title: String?,
  private val artist: String?
) : ThreadUtils.MainThreadRunnable() {

  override fun run() {
    view.text = if (title != null && artist != null) {
      view.resources.getString(R.string.vesdk_audio_composition_title, title, artist)
    } else {
      title ?: artist
    }
  }
}
