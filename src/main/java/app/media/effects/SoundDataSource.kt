/*
 * Reads a sound's duration synchronously and loads its raw data in a coroutine; the load may give
 * null.
 */
package app.media.effects

import android.net.Uri
import com.fenriro.sdk.core.domain.SoundRawData

interface SoundDataSource {
    fun getDurationMs(uri: Uri): Long
    suspend fun loadSoundData(uri: Uri, normalize: Boolean): SoundRawData?
}
