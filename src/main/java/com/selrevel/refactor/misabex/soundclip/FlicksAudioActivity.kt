/*
 * Shows the track picker inside its own audio layout, keeping all picking behavior from the parent
 * picker activity, and sets toastEnabled to false once the layout is set.
 */
package com.selrevel.refactor.misabex.soundclip

import android.os.Bundle
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FlicksAudioActivity : FenriroTrackPickerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flicks_audio)
        toastEnabled = false
    }
}
