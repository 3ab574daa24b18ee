package app.garnerex.callbacks

import android.content.Context
import com.fenriro.sdk.garnerex.ui.MusicLibraryBottomSheet
import t.q.a.g.h.d

class MusicLibraryDialog(
    private val sheet: MusicLibraryBottomSheet,
    context: Context,
    theme: Int
) : d(context, theme) {
    /**
     * super.onBackPressed is never called; back goes only to MusicLibraryBottomSheet.f5.
     */
    override fun onBackPressed() {
        MusicLibraryBottomSheet.f5(sheet)
    }
}
