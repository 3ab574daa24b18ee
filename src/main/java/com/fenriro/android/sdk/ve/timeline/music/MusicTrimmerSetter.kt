/*
 * Pushes trimmer data unchanged into the shared live data, which must happen on the main thread.
 */
package com.fenriro.android.sdk.ve.timeline.music

import androidx.lifecycle.MediatorLiveData
import app.music.editor.effect.MusicTrimmerData

class MusicTrimmerSetter(private val liveData: MediatorLiveData<MusicTrimmerData>): (MusicTrimmerData) -> Unit  {
    override fun invoke(mapData: MusicTrimmerData) {
        liveData.value = mapData
    }
}
