package app.timeline.captions

import android.view.View
import app.timeline.captions.models.CaptionsState
import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet

/**
 * Done applies what the sheet shows: the language picked in the list (captions are made again
 * when it changed), the picked style (kept, back to the captions list), or the captions
 * themselves (saved with the effects, and the sheet closes).
 */
class CaptionsDoneClickListener(private val sheet: CaptionsBottomSheet) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = sheet.viewModel
        when (viewModel.captionsSheetState.value) {
            CaptionsState.ChangeLanguage -> viewModel.applyCaptionsLanguage()
            CaptionsState.ChangeStyle -> {
                viewModel.initialCaptionStyle = viewModel.captionsStyleState.value ?: viewModel.initialCaptionStyle
                viewModel.onCaptionsStateChanged(CaptionsState.Default)
            }
            else -> {
                viewModel.playCaptions(false)
                viewModel.saveEffects()
                sheet.dialog?.dismiss()
            }
        }
    }
}
