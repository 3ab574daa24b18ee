package com.fenriro.sdk.cameraui.ui

import android.app.Application
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.core.data.TrackData
import com.selrevel.R
import java.io.IOException
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Simple observer that checks length of a music track and shows error
 * notification [R.string.notification_damage_music_file] if it is damaged/not compatible.
 * It sets [CameraViewModel.fallbackDuration] == 0 in this case
 */
class MusicTrackObserver(
    private val viewModel: CameraViewModel,
    private val application: Application
) : ObservableProperty<TrackData?>(null) {

    override fun afterChange(property: KProperty<*>, oldValue: TrackData?, newValue: TrackData?) {

        var length = 0L

        newValue?.let {
            val path = it.localUri.path.toString()

            // Unreadable or invalid files throw here. Both exceptions are swallowed, so length
            // stays 0 and the error below is shown.
            try {
                length = viewModel.audioDurationExtractor.extractDuration(path)
            } catch (e: IOException) {
            } catch (e: IllegalArgumentException) {
            }

            if (length == 0L) {
                viewModel.errorEvent.m(ConsumableEvent(Exception(application.getString(R.string.notification_damage_music_file))))
            }
        }

        // This also runs for a null track, which resets fallbackDuration to 0 without an error.
        viewModel.fallbackDuration = length
    }
}
