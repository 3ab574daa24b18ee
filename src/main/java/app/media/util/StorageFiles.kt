/*
 * Supplies the File locations for output, temp, thumbnail, mask, audio and draft data.
 */
package app.media.util

import java.io.File

interface StorageFiles {
    fun getOutputFile(): File
    fun getTempFile(): File
    fun getThumbnailFile(): File
    fun getMaskFile(): File
    fun getAudioFile(): File
    fun getDraftFile(): File
}
