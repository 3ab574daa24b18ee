/*
 * Shows a live CameraX preview, takes still photos and hands the saved file path to an upload
 * review screen. When the view is created, the fragment checks the camera and audio permissions;
 * if both are granted, loadLastMediaAndStartCamera puts the newest gallery image on the gallery
 * button, requests the camera provider, creates the capture executor and starts listening for
 * display changes. bindCameraUseCases binds preview, photo and video use cases for the current
 * lensFacing and wires every button; switching lens calls it again. canCapture, lensFacing,
 * displayId and imageCapture are state shared between the button handlers, the capture callback
 * and the display listener.
 */
package com.selrevel.chat.cameraandpicker

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.display.DisplayManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding2.CameraPreviewBinding
import app.chat.camera.CameraFragmentArgs
import app.chat.camera.CameraPermissionCallback
import app.chat.camera.CameraStateConsumer
import app.chat.camera.CameraTouchListener
import app.chat.camera.DisplayIdUpdater
import app.chat.camera.VideoRecordLongClickListener
import app.anim.ConditionalClickListener
import app.anim.hide
import app.anim.setThrottledClick
import app.anim.show
import app.chat.camera.CameraProviderInitializer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.selrevel.R
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatCameraFragment : Hilt_ChatCameraFragment() {

    /**
     * Inflated in onCreateView, so nothing that touches views may run before that.
     */
    lateinit var binding: CameraPreviewBinding
    /**
     * Assigned from ProcessCameraProvider.getInstance in loadLastMediaAndStartCamera, where its
     * completion listener is also attached.
     */
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * The lens switch button rebinds only when this is non-null; while it is null, a tap just
     * flips lensFacing.
     */
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Rebuilt on every bind; the flash toggle and the display listener always write to the
     * instance from the latest bind.
     */
    lateinit var imageCapture: ImageCapture
    lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * Single-thread executor that runs the photo callback, so onCaptureSuccess runs off the main
     * thread; created per loadLastMediaAndStartCamera call and shut down in onDestroyView.
     */
    lateinit var cameraExecutor: ExecutorService
    lateinit var camera: Camera
    /**
     * Toggled only by the flash button; it selects both the icon and the flash mode.
     */
    var flashEnabled = false
    /**
     * Starts on the back lens; it chooses the camera at bind time and whether the saved photo is
     * mirrored.
     */
    var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * -1 matches no display, so displayListener ignores all changes until this holds a real id.
     */
    var displayId: Int = -1
    var recording: Recording? = null
    /**
     * True while a new photo may be taken; it is cleared when a capture starts and set again on
     * success, on a file error or on a capture error, so taps made during a capture do nothing.
     */
    var canCapture = AtomicBoolean(true)
    val navArgs: CameraFragmentArgs by navArgs()

    /**
     * Lazy because requireContext only works once the fragment is attached; first read when the
     * display listener is registered.
     */
    val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * Registered as a property initializer so that registration happens when the fragment is
     * created, before it is started, as the Activity Result API requires.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CameraPermissionCallback(this))

    /**
     * Consumer of VideoRecordEvent built with this fragment.
     */
    val zoomState: Consumer<VideoRecordEvent> = CameraStateConsumer(this)

    /**
     * Builds the use cases for the current lensFacing, binds them to this fragment's lifecycle and
     * then (re)assigns every button listener, so each call replaces the previous handlers.
     */
    @SuppressLint("MissingPermission")
    fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {

        val preview = Preview.Builder()
            .build()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        preview.setSurfaceProvider(binding.previewView.surfaceProvider)

        // The preview view's display is only available once the view is attached, so this bind
        // must run after attachment.
        val rotation = binding.previewView.display.rotation
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetRotation(rotation)
            .build()

        // Asks for SD first; if SD is unsupported, the fallback takes the nearest lower quality,
        // or else a higher one.
        val qualitySelector = QualitySelector.fromOrderedList(
            listOf(Quality.SD),
            FallbackStrategy.lowerQualityOrHigherThan(Quality.SD)
        )
        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()

        videoCapture = VideoCapture.withOutput(recorder)

        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()

        // A variable number of use-cases can be passed here -
        // camera provides access to CameraControl & CameraInfo
        camera = cameraProvider.bindToLifecycle(
            this, cameraSelector, preview, imageCapture, videoCapture
        )

        binding.captureButton.setOnClickListener(
            ConditionalClickListener(
                canCapture.get(),
                {
                    //Set up listener for take photo button
                    Log.d("Upload", "Click")
                    if (canCapture.get()) {
                        canCapture.set(false)

                        imageCapture.takePicture(
                            cameraExecutor,
                            object : ImageCapture.OnImageCapturedCallback() {
                                override fun onCaptureSuccess(image: ImageProxy) {
                                    // With the in-memory capture callback, plane 0 holds the JPEG
                                    // bytes; they are copied out before close() so the frame can
                                    // go back to the camera.
                                    val buffer = image.planes[0].buffer
                                    val bytes = ByteArray(buffer.capacity())
                                    buffer.get(bytes)
                                    image.close()
                                    // Decoding and re-encoding lets the image pass through the
                                    // Bitmap API before the rotate step below.
                                    val bitmap =
                                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)

                                    val os: OutputStream

                                    // Millisecond timestamp names keep files unique, e.g.
                                    // 1700000000000_pic.jpg, inside the app-specific
                                    // Pictures/bitmap folder.
                                    val photoFile = File(
                                        requireContext().getExternalFilesDir(
                                            Environment.DIRECTORY_PICTURES + "/bitmap"
                                        ),
                                        "${System.currentTimeMillis()}_pic.jpg"
                                    )

                                    val uri: Uri = photoFile.toUri()
                                    // If the file can't be opened or written, the flag is reset
                                    // and the callback returns without navigating, so the user can
                                    // tap again.
                                    try {
                                        os = FileOutputStream(photoFile)
                                        os.use {
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                                            os.flush()
                                        }
                                    } catch (e: FileNotFoundException) {
                                        e.printStackTrace()
                                        canCapture.set(true)
                                        return
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        canCapture.set(true)
                                        return
                                    }


                                    // For a file URI the path is the absolute file path, which the
                                    // reread and rewrite below use.
                                    val filePath: String = uri.path ?: ""

                                    // If the selfie cam is used, we should mirror the pic
                                    val mirror = lensFacing == CameraSelector.LENS_FACING_FRONT
                                    // We have to rotate the bitmap and save it again.
                                    val oldBmp = BitmapFactory.decodeFile(filePath)
                                    val exif = ExifInterface(filePath)
                                    exif.getAttributeInt(
                                        ExifInterface.TAG_ORIENTATION,
                                        ExifInterface.ORIENTATION_UNDEFINED
                                    )
                                    // preScale flips left and right before the rotation, which
                                    // postRotate then applies; e.g. a 4000x3000 bitmap comes out
                                    // 3000x4000, mirrored first when the front lens was used.
                                    val matrix = Matrix()
                                    if (mirror) matrix.preScale(-1f, 1f)
                                    // The rotation is a fixed 90 degrees, applied to every photo
                                    // whichever lens is used.
                                    matrix.postRotate(90f)
                                    // Rotate bitmap
                                    val newBmp = Bitmap.createBitmap(
                                        oldBmp,
                                        0,
                                        0,
                                        oldBmp.width,
                                        oldBmp.height,
                                        matrix,
                                        false
                                    )
                                    // Overwrites the same file with the rotated bitmap at JPEG
                                    // quality 100.
                                    FileOutputStream(filePath).use {
                                        newBmp.compress(
                                            Bitmap.CompressFormat.JPEG,
                                            100,
                                            it
                                        )
                                    }
                                    // Navigation happens before the flag is reset; the next
                                    // capture is allowed once this returns.
                                    sendMediaToReviewAndUpload(filePath, false)
                                    canCapture.set(true)
                                }

                                // A capture error only re-enables capturing; nothing is saved and
                                // the screen does not change.
                                override fun onError(exception: ImageCaptureException) {
                                    canCapture.set(true)
                                }
                            }
                        )
                    }

                }
            )
        )

        // Long press and raw touch events are handled by listener objects built with this
        // fragment.
        binding.captureButton.setOnLongClickListener(
            VideoRecordLongClickListener(this)
        )

        binding.captureButton.setOnTouchListener(
            CameraTouchListener(this)
        )


        // Flips between the front and back lens and rebinds everything, since the lens is fixed
        // into the CameraSelector at bind time.
        binding.cameraSwitchCamera.setThrottledClick {
            //Camera Selector set up
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                CameraSelector.LENS_FACING_BACK
            } else {
                CameraSelector.LENS_FACING_FRONT
            }

            this.cameraProvider?.let {
                bindCameraUseCases(it)
            }

        }

        // Checked on every bind, so switching to a lens without a flash hides the button.
        if (camera.cameraInfo.hasFlashUnit()) {
            binding.cameraSwitchFlash.show()
            binding.cameraSwitchFlash.setThrottledClick {
                flashEnabled = !flashEnabled
                // The icon always shows the new flashEnabled value.
                binding.cameraSwitchFlash.setImageResource(if (flashEnabled) R.drawable.ic_camera_new_flash_ena else R.drawable.ic_camera_new_flash_dis)
                imageCapture.flashMode = if (!flashEnabled) ImageCapture.FLASH_MODE_OFF else ImageCapture.FLASH_MODE_ON
            }
        } else {
            binding.cameraSwitchFlash.hide()
        }

        // Closing goes through the activity's back handling instead of navigating directly.
        binding.close.setThrottledClick {
            requireActivity().onBackPressed()
        }

        // Opens the media selector for the same conversation id this screen was given.
        binding.chatCameraOpenGallery.setThrottledClick {
            findNavController().navigate(
                CameraFragmentDirections.actionChatCameraFragmentToMediaSelectorFragment(
                    navArgs.convId
                )
            )
        }
    }

    /**
     * Puts a thumbnail of the newest gallery image on the gallery button, then starts the camera
     * provider, executor and display tracking; onViewCreated calls it only when the permissions
     * are already granted.
     */
    fun loadLastMediaAndStartCamera() {
        // Find the last picture
        val gridColumns = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media._ID,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.MIME_TYPE
        )
        // Newest first, so moveToFirst lands on the most recently added image.
        val sortOrder: String = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"

        // Stores all the images from the gallery in Cursor
        val cursor: Cursor = requireActivity().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            gridColumns, null,
            null, sortOrder
        )!!
        Log.i("Cursor Last", cursor.moveToLast().toString())
        // With no images the button keeps its default look and the camera still starts.
        if (cursor.moveToFirst()) {
            // Appends the row id to the images collection URI, e.g. id 42 gives the images URI
            // ending in /42.
            val contentUrl = Uri.withAppendedPath(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "" + cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
            )
            // Center-crops first and then rounds the corners with a 12-pixel radius.
            Glide.with(this)
                .load(contentUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(12)
                ).into(binding.chatCameraOpenGallery)
        }
        cursor.close()

        //Camera Management set up
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The initializer runs on the main thread once the provider future completes.
        cameraProviderFuture.addListener(
            // Camera provider is now guaranteed to be available
            CameraProviderInitializer(this),
            ContextCompat.getMainExecutor(requireContext())
        )

        cameraExecutor = Executors.newSingleThreadExecutor()

        // A null handler delivers display callbacks on the calling thread's looper, here the main
        // thread.
        displayManager.registerDisplayListener(displayListener, null)
        // Posting defers the update until the preview view is attached and laid out, when its
        // display can be read.
        binding.previewView.post(DisplayIdUpdater(this))


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment framework adds the root to the container.
        binding = CameraPreviewBinding.inflate(inflater, container, false)
        // Ties data binding updates to this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Updates the image capture's target rotation when the display the preview is shown on
     * rotates without a configuration change.
     */
    val displayListener =
        object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {}
            override fun onDisplayRemoved(displayId: Int) {}
            // Returns early if the view is already gone; otherwise it keeps the photo target
            // rotation in line with the tracked display.
            override fun onDisplayChanged(displayId: Int) {
                val rootView = view ?: return
                if (displayId == this@ChatCameraFragment.displayId) {
                    Log.d(
                        "orientantion",
                        "Rotation changed: ${rootView.display.rotation}"
                    )
                    imageCapture.targetRotation = rootView.display.rotation
                }
            }
        }

    /**
     * The executor exists only if the camera was started, hence the initialization check before
     * shutdown.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Shut down our background executor
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()

        // Unregistering stops callbacks that would read a destroyed view.
        displayManager.unregisterDisplayListener(displayListener)
    }

    /**
     * Starts the camera only if both CAMERA and RECORD_AUDIO are granted; otherwise it requests
     * those two and READ_EXTERNAL_STORAGE, and CameraPermissionCallback handles the result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check if the camera permission was approved
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        ) {
            loadLastMediaAndStartCamera()
        } else {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            )
        }

    }

    /**
     * Once the image or video is taken, it is sent to the review media fragment
     *
     */
    fun sendMediaToReviewAndUpload(fileName: String, isVideo: Boolean) {
        // Launching on lifecycleScope moves navigation to the main thread, which matters because
        // the photo path calls this from cameraExecutor; the launch is cancelled if the lifecycle
        // is destroyed first.
        Log.d("Upload", "Is Video? $isVideo")
        lifecycleScope.launch {
            findNavController().navigate(
                CameraFragmentDirections.actionChatCameraFragmentToChatUploadMediaFragment(
                    fileName, navArgs.convId, isVideo
                )
            )
        }
    }

}
