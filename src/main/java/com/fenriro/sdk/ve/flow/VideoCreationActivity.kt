package com.fenriro.sdk.ve.flow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.koin.VideoEditorKoin
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.domain.EntryPoint
import com.selrevel.R

/**
 * Host of the video editor SDK's creation flow. The entry point in the intent picks the first
 * screen; the export result goes back to the caller under "EXTRA_EXPORTED_SUCCESS"
 * (VideoExportContract). The SDK runs only with a valid licence: otherwise the activity shows the
 * revoked-licence notice, and a tap on it finishes without a result.
 */
class VideoCreationActivity : AppCompatActivity() {

    /**
     * What the activity shows over its screens: nothing, or the import or export loading screen
     * with its progress in percent.
     */
    sealed class ViewState {
        object Idle : ViewState()
        data class ImportVideo(val progress: Int) : ViewState()
        data class ExportVideo(val progress: Int) : ViewState()
    }

    val entryPoint: EntryPoint
        get() = intent.getSerializableExtra(EXTRA_ENTRY_POINT) as? EntryPoint ?: EntryPoint.CAMERA

    val pipConfig: PipConfig?
        get() = intent.getParcelableExtra(EXTRA_PIP_CONFIG)

    override fun onCreate(savedInstanceState: Bundle?) {
        VideoEditorKoin.start(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_creation)
        if (!FenriroLicenseManager.isLicenseValid) {
            findViewById<View>(R.id.videoCreationFragmentContainer).visibility = View.GONE
            findViewById<View>(R.id.videoCreationLicenseRevoked).apply {
                visibility = View.VISIBLE
                setOnClickListener(RevokedLicenseListener(this@VideoCreationActivity))
            }
        }
    }

    companion object {
        const val EXTRA_ENTRY_POINT = "EXTRA_ENTRY_POINT"
        const val EXTRA_PIP_CONFIG = "EXTRA_PIP_CONFIG"
        const val EXTRA_ADDITIONAL_EXPORT_DATA = "EXTRA_ADDITIONAL_EXPORT_DATA"
        const val EXTRA_AUDIO_TRACK = "EXTRA_AUDIO_TRACK"

        /**
         * The intent that opens the flow on the camera; a picture-in-picture video (Uri.EMPTY
         * for none) and an audio track are handed to the camera.
         */
        @JvmStatic
        fun startFromCamera(
            context: Context,
            pipConfig: PipConfig,
            additionalExportData: Parcelable?,
            audioTrackData: TrackData?
        ): Intent = Intent(context, VideoCreationActivity::class.java)
            .putExtra(EXTRA_ENTRY_POINT, EntryPoint.CAMERA)
            .putExtra(EXTRA_PIP_CONFIG, pipConfig)
            .putExtra(EXTRA_ADDITIONAL_EXPORT_DATA, additionalExportData)
            .putExtra(EXTRA_AUDIO_TRACK, audioTrackData)
    }
}
