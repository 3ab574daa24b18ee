/*
 * Keeps a VideoPlayer and PreviewState together across configuration changes.
 */
package app.gallery.preview

import app.gallery.picker.VideoPlayer
import androidx.lifecycle.ViewModel

internal class PreviewViewModel(
    val videoPlayer: VideoPlayer,
    val previewHandler: PreviewState,
) : ViewModel()
