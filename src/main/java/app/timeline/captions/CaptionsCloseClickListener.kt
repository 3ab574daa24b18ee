package app.timeline.captions

import android.view.View
import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet

/**
 * The sheet's close button does what the back key does: leaves the style controls, asks before
 * discarding captions, or closes the sheet.
 */
class CaptionsCloseClickListener(private val sheet: CaptionsBottomSheet) : View.OnClickListener {
    override fun onClick(view: View) {
        sheet.handleBackAction()
    }
}
