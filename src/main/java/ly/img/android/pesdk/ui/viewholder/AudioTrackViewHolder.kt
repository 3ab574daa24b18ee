package ly.img.android.pesdk.ui.viewholder

import android.view.View
import androidx.annotation.Keep

/**
 * The row of one track in the audio gallery (imgly_list_item_audio_track): the track's title and
 * cover as the default holder binds them; a click selects the track and reports it to the panel.
 */
@Keep
open class AudioTrackViewHolder @Keep constructor(view: View) : DefaultViewHolder(view)
