/*
 * Passes the given recording to the camera session helper's setOverlay call and does nothing else.
 */
package com.fenriro.sdk.cameraui.ui

import app.media.audio.MediaSourceInfo

internal fun CameraViewModel.deleteRecording(recording: MediaSourceInfo) {
    cameraSessionHelper.setOverlay(recording)
}
