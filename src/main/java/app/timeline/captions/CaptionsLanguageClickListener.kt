package app.timeline.captions

import android.view.View
import app.timeline.captions.models.CaptionsState
import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet

/** The language label opens the language list, with the current language marked. */
class CaptionsLanguageClickListener(private val sheet: CaptionsBottomSheet) : View.OnClickListener {
    override fun onClick(view: View) {
        sheet.viewModel.playCaptions(false)
        sheet.viewModel.onCaptionsStateChanged(CaptionsState.ChangeLanguage)
    }
}
