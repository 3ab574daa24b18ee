/*
 * Camera screen that asks for camera permission, binds CameraX once it is granted, and sends the
 * resulting image on to the next screen. onCreate reads the flow argument, requests permission or
 * starts the camera, and picks an output folder and a single-thread executor. startCamera hands
 * the provider future to FragmentCameraBindRunnable, which runs on the main thread. Each listener
 * class is built with this fragment and can reach its public camera, capture, flash and lens
 * fields. navigateAfterCapture chooses the next destination from flow.
 */
package com.selrevel.ui.camerax

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.CameraBinding
import app.camera.listeners2.CameraSwitchListener
import app.camera.listeners2.CameraViewModel2
import app.camera.listeners2.CapturePhotoClickListener
import app.camera.listeners2.FlashToggleListener
import app.camera.listeners2.FragmentCameraBindRunnable
import app.camera.listeners2.GalleryClickListener
import app.camera.listeners2.MediaPickerClickListener
import app.camera.listeners2.PickedImageResultHandler
import app.anim.show
import com.selrevel.R
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SelrevelCameraFragment : Fragment() {

    var autoStart = true
    /**
     * Replaced in onCreate by the "flow" argument; a missing argument or bundle becomes the string
     * "null" through toString().
     */
    var flow = "POST"

    lateinit var binding: CameraBinding
    var recording = false
    @JvmField
    var camera: Camera? = null
    @JvmField
    var imageCapture: ImageCapture? = null
    @JvmField
    var flashOn = false
    @JvmField
    var useRearCamera = true
    lateinit var outputDirectory: File
    lateinit var cameraExecutor: ExecutorService

    fun startCamera() {
        // getInstance returns a future, so binding happens later, when the runnable runs on the
        // main executor after the provider is ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            FragmentCameraBindRunnable(cameraProviderFuture, this),
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the fragment is created, as the Activity Result API requires; results go to
     * PickedImageResultHandler.
     */
    @JvmField
    val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PickedImageResultHandler(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // at least started; back always opens the media picker with no arguments.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigate(
                R.id.action_selrevelCameraFragment_to_mediaPickerFragment, null
            )
        }
        super.onCreate(savedInstanceState)
        flow = arguments?.getString("flow").toString()
        // Without permission the camera starts later, from onRequestPermissionsResult, only if the
        // user grants it.
        if (hasPermissions()) {
            startCamera()
        } else {
            requestPermissions(
                REQUIRED_PERMISSIONS,
                REQUEST_CODE_PERMISSIONS
            )
        }
        // Uses an app-named folder in the first external media dir; if there is none or it could
        // not be created, exists() is false and filesDir is used.
        val mediaDir = requireActivity().externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        outputDirectory =
            if (mediaDir != null && mediaDir.exists()) mediaDir else requireActivity().filesDir
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Set on every onCreate, so the mode starts as "STORY" whatever flow holds.
        cameraViewModel.mode.value = "STORY"


    }

    val cameraViewModel: CameraViewModel2 by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned only here, so it must not be read before onCreateView;
        // lifecycleOwner lets data-bound layout expressions update with this fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_selrevel_camera, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = cameraViewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.flashImage.setOnClickListener(MediaPickerClickListener(this))
        val height = requireActivity().window.windowManager.defaultDisplay.height
        val width = requireActivity().window.windowManager.defaultDisplay.width
        // Example: a 1920x1080 display gives 1728 and 972, so both views below get (1728 - 972) /
        // 2 = 378 px, half the space left when a square of side newWidth sits inside newHeight.
        val newHeight = (height * 0.9).toInt()
        val newWidth = (width * 0.9).toInt()


        val layoutParams = binding.rootView.layoutParams
        layoutParams.height = (newHeight - newWidth) / 2
        binding.rootView.layoutParams = layoutParams

        val overlayViewLayoutParams = binding.overlayView.layoutParams
        overlayViewLayoutParams.height = (newHeight - newWidth) / 2
        binding.overlayView.layoutParams = overlayViewLayoutParams


        binding.editGroup.show()
    }


    /**
     * True only when every entry of REQUIRED_PERMISSIONS, which holds only CAMERA, is granted.
     */
    fun hasPermissions(): Boolean = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            requireContext(), it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /** Binds the camera again, with the lens useRearCamera now names. */
    fun rebindCamera() {
        startCamera()
    }

    /**
     * Every button gets a listener holding this fragment, so the action a button performs is fixed
     * by the listener class on its line.
     */
    fun setUpClickListeners() {
        binding.backImage.setOnClickListener(CapturePhotoClickListener(this))
        binding.captureImage.setOnClickListener(CameraSwitchListener(this))
        binding.switchImage.setOnClickListener(GalleryClickListener(this))
        binding.galleryImage.setOnClickListener(FlashToggleListener(this))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the executor created in onCreate, which is never replaced, so one shutdown covers
        // it.
        cameraExecutor.shutdown()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored; permission is checked again instead of reading
        // grantResults.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (hasPermissions()) {
                startCamera()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Permissions not granted by the user.",
                    Toast.LENGTH_SHORT
                ).show()

            }
        }


    }

    fun navigateAfterCapture(uri: Uri?) {
        uri.let { savedUri ->
            val bundle = bundleOf("imagePath" to savedUri.toString())
            // Case-sensitive: only exactly "post" opens the image editor; the default "POST",
            // "null" and any other value go to the media picker.
            if (flow == "post") {
                findNavController().navigate(
                    R.id.action_selrevelCameraFragment_to_imageEditorFragment, bundle
                )
            } else {
                findNavController().navigate(
                    R.id.action_selrevelCameraFragment_to_mediaPickerFragment, bundle
                )
            }
        }

    }

    companion object {

        /**
         * Must equal the value checked in onRequestPermissionsResult for the result to start the
         * camera.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10

        val REQUIRED_PERMISSIONS =
            mutableListOf(Manifest.permission.CAMERA).toTypedArray()
    }
}
