/*
 * Exports a finished recording via the session helper, flagging picture-in-picture when PIP media
 * has a URI and forwarding the audio details.
 */
package com.fenriro.sdk.cameraui.ui

import android.net.Uri
import app.camera.control.RecordedVideoInfo
import com.fenriro.sdk.core.domain.VideoSourceType

/**
 * Finish video recording
 */
internal fun CameraViewModel.cameraCallbackVideoRecordingFinished(
    recordedVideoInfo: RecordedVideoInfo,
    audioUri: Uri?
) {
    val pipMediaUri = pipMedia?.params?.uri
    // A non-null PIP URI alone decides both the PIP flag and the PIP source type.
    val initVideoSource = pipMediaUri != null
    val videoUri = Uri.fromFile(recordedVideoInfo.videoSource)
    cameraSessionHelper.exportVideo(
        videoUri,
        possibleAnalyticParams,
        containsPictureInPicture = initVideoSource,
        videoSourceType = if (initVideoSource) VideoSourceType.PIP else VideoSourceType.CAMERA,
        containsAudio = recordedVideoInfo.containsAudio,
        audioUri = audioUri
    )
}
