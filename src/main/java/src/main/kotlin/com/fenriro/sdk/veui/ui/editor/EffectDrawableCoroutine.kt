/*
 * Builds a LUT effect drawable by decoding the bitmap at the effect's uri, read as a file path,
 * and pairing it with the current video size.
 */
package com.fenriro.sdk.veui.ui.editor

import android.graphics.BitmapFactory
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import sdk.video.core.common.drawable.EffectDrawable
import sdk.video.core.filters.lut.drawable.LutEffectDrawable
import java.io.FileInputStream

/**
 * Loads a filter (Lut) bitmap from disk
 *
 */
internal fun EditorViewModel.loadEffectDrawable(effect: ArEffect): EffectDrawable {
    val path = effect.uri
    return LutEffectDrawable(
        path,
        videoSize(),
        FileInputStream(path).use { BitmapFactory.decodeStream(it) }
    )
}
