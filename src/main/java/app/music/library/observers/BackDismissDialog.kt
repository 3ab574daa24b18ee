/*
 * Bottom sheet dialog that closes itself with dismiss() whenever the back button is pressed.
 */
package app.music.library.observers

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class BackDismissDialog(
    context: Context,
    theme: Int
) : BottomSheetDialog(context, theme) {
    override fun onBackPressed() {
        dismiss()
    }
}
