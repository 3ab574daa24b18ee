/*
 * Shows the cursor position in milliseconds, formatted by the sheet, in the position label.
 */
package com.fenriro.sdk.veui.ui.music

import androidx.lifecycle.Observer
import unnamed.DialogEditTrackBinding

internal class PositionLabelObserver(
    private val binding: DialogEditTrackBinding,
    private val sheet: EditTrackBottomSheet,
) : Observer<Long> {
    override fun onChanged(position: Long) {
        binding.audioPositionTextView.text = sheet.formatDuration(position)
    }
}
