package app.timeline.captions

import android.view.View
import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet

/** Plays the captions preview, or pauses it while it plays. */
class CaptionsPlayClickListener(private val sheet: CaptionsBottomSheet) : View.OnClickListener {
    override fun onClick(view: View) {
        sheet.viewModel.playCaptions(!sheet.viewModel.captionsPlaying)
    }
}
