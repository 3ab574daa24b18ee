package com.fenriro.sdk.veui.ui.trimmer

import android.widget.SeekBar
import app.ui.seekbar.SeekBarListener

/** A seek-bar listener that hands each new progress to [onChanged]. */
internal fun seekBarChangeListener(onChanged: (Int) -> Unit): SeekBar.OnSeekBarChangeListener =
    object : SeekBarListener() {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = onChanged(progress)
    }
