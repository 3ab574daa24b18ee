package com.selrevel.ui.camerax

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.camera.listeners2.CameraBindRunnable
import app.camera.listeners2.CameraViewModel2
import app.camera.listeners2.CloseClickListener
import app.camera.listeners2.GalleryResultHandler
import app.camera.listeners2.TouchReleaseListener
import app.camera.listeners2.VideoRecordLongClickListener
import app.databinding.CameraBinding
import com.selrevel.R
import com.selrevel.refactor.stories.edit.VideoTrimmerActivity
import com.selrevel.ui.base.BaseActivity

/**
 * The story camera. CameraBindRunnable binds the preview and the photo and video use cases once the
 * camera provider is ready; holding the record button records up to 15 s (CountdownThread), and the
 * recording or a video picked from the gallery goes on to StoriesEditorActivity.
 */
class SelrevelCameraActivity : BaseActivity() {

    lateinit var binding: CameraBinding
    val viewModel: CameraViewModel2 by viewModels()
    @JvmField
    var cameraProvider: ProcessCameraProvider? = null
    @JvmField
    var imageCapture: ImageCapture? = null
    @JvmField
    var videoCapture: VideoCapture<Recorder>? = null
    @JvmField
    var camera: Camera? = null
    @JvmField
    var recording: Recording? = null
    @JvmField
    var flashOn = false
    @JvmField
    var useRearCamera = true

    /** True while a recording runs: a second long press then stops it. */
    @JvmField
    var cameraReady = false

    /** Picks a video in VideoTrimmerActivity; GalleryResultHandler opens the editor with it. */
    val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GalleryResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selrevel_camera)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        viewModel.mode.value = intent.getStringExtra(EXTRA_TYPE) ?: "STORY"
        // Page 0 is video capture, the mode VideoRecordLongClickListener records in.
        viewModel.pageNumber.value = 0
        binding.flashImage.setOnClickListener(CloseClickListener(this))
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            CameraBindRunnable(this, cameraProviderFuture),
            ContextCompat.getMainExecutor(this)
        )
    }

    /** Called once the camera is bound: record on a long press, stop on release, pick from the gallery. */
    fun setUpButtons() {
        binding.backImage.setOnLongClickListener(VideoRecordLongClickListener(this))
        binding.backImage.setOnTouchListener(TouchReleaseListener(this))
        binding.switchImage.setOnClickListener {
            galleryLauncher.launch(Intent(this, VideoTrimmerActivity::class.java))
        }
    }

    fun stopRecording() {
        recording?.stop()
        recording = null
    }

    companion object {
        private const val EXTRA_TYPE = "type"

        fun createIntent(context: Context, type: String): Intent =
            Intent(context, SelrevelCameraActivity::class.java).putExtra(EXTRA_TYPE, type)
    }
}
