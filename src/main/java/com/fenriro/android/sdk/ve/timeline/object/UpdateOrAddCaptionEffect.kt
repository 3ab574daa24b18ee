/*
 * Rebuilds a caption effect off the main thread from the edited effect's uuid, time span and text.
 * It then applies the result on the main thread.
 */
package com.fenriro.android.sdk.ve.timeline.`object`

import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.captions.CaptionsData

internal suspend fun ObjectEffectEditorViewModel.updateOrAddCaptionEffect(captionEffect: ObjectEffect.TextEffect) {
    val uuid = captionEffect.uuid.uuid
    val effect = withContext(Dispatchers.Default) {
        // The end time is start plus duration, so a start of 2000 ms with 1500 ms duration gives
        // 3500 ms.
        createTextEffect(CaptionsData(
            uuid = uuid,
            startTime = captionEffect.startOnTimelineMs,
            endTime = (captionEffect.startOnTimelineMs + captionEffect.effectDurationMs),
            text = captionEffect.appearanceParams.text
        ))
    }

    withContext(Dispatchers.Main) {
        updateCaptionEffectBlock(effect)
    }
}
