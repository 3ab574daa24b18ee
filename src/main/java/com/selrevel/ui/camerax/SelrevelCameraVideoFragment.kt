/*
 * Shows a CameraX preview and records video with audio to a timestamped MP4 file. onCreate asks
 * for camera permission and creates a single-thread executor. onViewCreated fetches the camera
 * provider asynchronously and runs CameraProviderRunnable on the main thread once it is ready.
 * startCamera binds a preview and a VideoCapture use case to this fragment's lifecycle and
 * attaches the control listeners. toggleRecording either starts a recording or closes the current
 * one, depending on isRecording, and it needs videoCapture to have been assigned by startCamera
 * first, otherwise the lateinit access throws.
 */
package com.selrevel.ui.camerax

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.messaging.MediaDefaults
import app.databinding.CameraRecordBinding
import app.camera.listeners2.CameraProviderRunnable
import app.camera.listeners2.CameraSwitchClickListener
import app.camera.listeners2.FlashToggleClickListener
import app.camera.listeners2.MediaPickerClickListener2
import app.camera.listeners2.RecordAudioClickListener
import app.camera.listeners2.RecordAudioPermissionCallback
import app.camera.listeners2.VideoRecordingTimer
import app.camera.listeners2.VideoResultHandler
import app.post.PostCreationViewModel
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.ui.base.ApplicationState
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SelrevelCameraVideoFragment : Fragment() {
    lateinit var binding: CameraRecordBinding
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    lateinit var cameraExecutor: ExecutorService
    @JvmField
    var cameraProvider: ProcessCameraProvider? = null
    @JvmField
    var camera: Camera? = null
    @JvmField
    var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    @JvmField
    var flashEnabled = false
    var isBound: Boolean = false
    /**
     * Assigned only in toggleRecording's start branch. The close branch is reached only while
     * isRecording is true, and isRecording is set in that same start branch.
     */
    lateinit var recording: Recording
    var isRecording = false
    lateinit var videoCapture: VideoCapture<Recorder>
    val viewModel: PostCreationViewModel by activityViewModels()

    /**
     * Registered in a property initializer so the registration happens while the fragment is being
     * constructed, before it reaches STARTED, as the Activity Result API requires.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), RecordAudioPermissionCallback(this)
    )

    /**
     * Receives recording events on the main executor for every recording started in
     * toggleRecording.
     */
    val captureListener = VideoResultHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Replaces the default back behaviour with navigation to the media picker. Passing this as
        // the owner removes the callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigate(R.id.action_selrevelCameraVideoFragment_to_mediaPickerFragment)
        }
        super.onCreate(savedInstanceState)
        val param1 = arguments?.getString("flow").toString()

        if (!hasPermissions()) {
            // Request code 10 is matched in onRequestPermissionsResult.
            requestPermissions(
                REQUIRED_PERMISSIONS, 10
            )
        }

        // Create a directory named after the app in external media storage,
        // falling back to the internal files directory when it is unavailable
        val mediaDir = requireActivity().externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply {
                mkdirs()
            }
        }
        val outputDirectory =
            if (mediaDir != null && mediaDir.exists()) mediaDir else requireActivity().filesDir

        // Shut down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selrevel_video_camera, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial only shows a toast. Nothing asks again and no screen state changes.
        if (requestCode == 10) {
            if (!hasPermissions()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.permission_not_granted),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInstance returns a future. The listener runs on the main executor because CameraX
        // binding must happen on the main thread.
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener(
            CameraProviderRunnable(this),
            ContextCompat.getMainExecutor(requireContext())
        )

        binding.titleText.setOnClickListener(MediaPickerClickListener2(this))
    }

    /**
     * True only when every entry in REQUIRED_PERMISSIONS is granted. Currently that is just
     * CAMERA.
     */
    fun hasPermissions() = REQUIRED_PERMISSIONS.all {
        ActivityCompat.checkSelfPermission(
            requireContext(),
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun startCamera(cameraProvider: ProcessCameraProvider) {
        val preview: Preview = Preview.Builder()
            .build()

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        preview.setSurfaceProvider(binding.cameraPreview.getSurfaceProvider())

        // Maps the configured maximum height to a CameraX quality. For example, 1080 gives FHD,
        // while an unlisted value such as 900 falls to HD.
        val desiredResolution =
            when (MediaDefaults.defaultMedia.post.maxVideoSize) {
                480 -> Quality.SD
                720 -> Quality.HD
                1080 -> Quality.FHD
                2160 -> Quality.UHD
                else -> Quality.HD //default to 720p
            }

        // With a single preferred quality, the fallback lets the recorder use the nearest lower
        // quality the device supports. For example, if FHD is unavailable it uses HD.
        val qualitySelector: QualitySelector =
            QualitySelector.fromOrderedList(
                listOf(desiredResolution),
                FallbackStrategy.lowerQualityThan(desiredResolution)
            )

        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()

        videoCapture = VideoCapture.withOutput(recorder)

        // Clears any earlier binding, so calling startCamera again (for instance after lensFacing
        // changes) replaces the use cases instead of adding to them.
        cameraProvider.unbindAll()

        camera =
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, (videoCapture))

        // Reached only if bindToLifecycle did not throw. After a failed bind these controls keep
        // no handlers.
        binding.thumbnailImage.setOnClickListener(RecordAudioClickListener(this))
        binding.flipImage.setOnClickListener(CameraSwitchClickListener(this))
        binding.closeImage.setOnClickListener(FlashToggleClickListener(this))
    }

    fun toggleRecording() {
        if (!isRecording) {
            // Setting the base to the current elapsed time makes the chronometer count up from
            // zero.
            binding.recordingTimer.base = SystemClock.elapsedRealtime()
            binding.recordingTimer.start()

            VideoRecordingTimer(this).start()

            Glide.with(this).load(R.drawable.ic_stop_video).into(binding.thumbnailImage)
            // The flip and close images are dimmed and disabled for the whole recording, so their
            // listeners cannot fire until something re-enables them.
            binding.flipImage.alpha = 0.5f
            binding.flipImage.isEnabled = false
            binding.closeImage.alpha = 0.5f
            binding.closeImage.isEnabled = false

            isRecording = true

            // Written to the app-specific external Movies/temp directory, named by the current
            // time in milliseconds plus ".mp4".
            val videoFile = java.io.File(
                ApplicationState.instance
                    .getExternalFilesDir("${Environment.DIRECTORY_MOVIES}/temp"),
                StringBuilder().append(System.currentTimeMillis()).append(".mp4").toString()
            )

            // Returns false if the file already exists and throws IOException if the parent
            // directory is missing.
            videoFile.createNewFile()

            val options =
                FileOutputOptions
                    .Builder(videoFile)
                    .build()

            // withAudioEnabled needs RECORD_AUDIO to be granted at this point, and that permission
            // is not in REQUIRED_PERMISSIONS. Events from start are delivered to captureListener
            // on the main thread.
            recording =
                videoCapture.output
                    .prepareRecording(requireContext(), options)
                    .withAudioEnabled().start(
                        ContextCompat.getMainExecutor(requireContext()), captureListener
                    )
        } else {
            // Closing stops the recording, and the resulting finalize event goes to
            // captureListener.
            recording.close()
        }
    }

    companion object {
        /**
         * Only CAMERA is checked in onCreate and onRequestPermissionsResult.
         */
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
