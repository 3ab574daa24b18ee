/*
 * Lets the user caption and publish a recorded video, optionally copying the watermarked file to
 * app storage first, then uploading it as a multipart request with a thumbnail and a first frame.
 * The fragment reads the paths and caption from the activity-scoped MisabexPublishViewModel, which
 * also holds the upload job, the progress LiveData the layout binds to, and the saveMisabexId
 * flag. onPublishPressed starts the upload in the view model's scope and navigates away at once,
 * so the upload keeps running after this screen closes. Progress reaches the UI through postValue
 * calls from a ProgressRequestBody listener, and the outcome reaches PublishMisabexObserver
 * through a local LiveData.
 */
package com.selrevel.refactor.misabex.publish

import android.media.MediaScannerConnection
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.support.ImageLoader
import app.databinding.MisabexPublishBinding
import app.player.events.PlayerCallbacks
import app.player.events.PublishMisabexObserver
import app.network.ProgressRequestBody
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.selrevel.R
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.misabex.PublishMisabexResponse
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.BrazeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

@AndroidEntryPoint
class PublishMisabexFragment : Hilt_PublishMisabexFragment(),
    PlayerCallbacks {

    lateinit var binding: MisabexPublishBinding
    /**
     * Scoped to the activity, so the paths set before this fragment opens, and the upload started
     * here, outlive the fragment.
     */
    val viewModel: MisabexPublishViewModel by activityViewModels()
    private val backToFeed = arguments?.getBoolean("BACK_TO_FEED") ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_publish_misabex, container, false)
        binding.publishViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout receives the fragment as composerModel, and the fragment implements the
        // PlayerCallbacks methods below.
        binding.composerModel = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.suggestionView.bindTextField(binding.captionInput, binding.chipContainer)
        // Missing keys keep the paths the host set (LandingContainer sets them from its intent and
        // passes only BACK_TO_FEED), else empty strings. Setting videoPath also notifies the
        // VideoThumbnailObserver registered in the view model.
        if (arguments != null) {
            // Each line takes the argument first, then the current value, then an empty string, so
            // none of these three fields is set to null here.
            viewModel.thumbnailPath.value = getArguments()?.getString("preview") ?: viewModel.thumbnailPath.value ?: ""
            viewModel.videoPath.value = getArguments()?.getString("video") ?: viewModel.videoPath.value ?: ""
            viewModel.watermarkedVideoPath.value = getArguments()?.getString("videoWithWatermark") ?: viewModel.watermarkedVideoPath.value ?: ""
        }

        // The fragment is the owner, so the callback is removed when the fragment is destroyed.
        // BACK_TO_FEED is read when back is pressed, not when the callback is registered.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (arguments?.getBoolean("BACK_TO_FEED") == true) {
                activity?.finish()
            } else {
                findNavController().navigateUp()
            }
        }

        val params = binding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        // Moves the toolbar down by the measured status bar height so it sits below the status
        // bar.
        params.topMargin = ImageLoader.getStatusBarHeight(requireActivity())
        binding.toolbar.layoutParams = params
    }

    override fun onPublishPressed() {
        // Save the watermarked video to the app's external files directory
        val viewModel = this.viewModel
        val saveToGallery = viewModel.saveToGallery.value
        // Comparing with true treats a null value the same as false.
        if (saveToGallery == true) {
            val appFilesDirectory =
                ApplicationState.instance.baseContext.getExternalFilesDir(null)
            val destinationDirectoryPath = appFilesDirectory?.absolutePath
            // The millisecond timestamp gives each copy its own name. overwrite = true only
            // matters if two copies are made in the same millisecond.
            val destinationDirectory = File(
                destinationDirectoryPath, "misabex_video${System.currentTimeMillis()}.mp4"
            )

            val videoFile = File(viewModel.watermarkedVideoPath.value!!)
            try {
                videoFile.copyTo(destinationDirectory, overwrite = true)
            } catch (e: Exception) {
                // A failed copy is only logged. The media scan and the upload still go ahead.
                Log.e("SaveVideo", "Error copying video file: ${e.message}")
            }
            // Let the media scanner pick up the copied video
            MediaScannerConnection.scanFile(
                ApplicationState.instance.baseContext,
                arrayOf(destinationDirectory.toString()),
                null,
                null
            )
        }

        // Local to this call. Its result reaches PublishMisabexObserver only through postValue and
        // the observer attached after the launch.
        val uploadSuccess = MutableLiveData<Boolean>()
        // Keep the job on the view model so the upload can be cancelled
        viewModel.uploadJob = viewModel.viewModelScope.launch {
            // Posted before the files are read, so the UI shows the uploading state while the
            // request is still being built.
            viewModel.isUploading.postValue(true)

            //gather files
            val thumbnail = File(viewModel.thumbnailPath.value!!)
            val firstFrame = File(viewModel.firstFramePath.value!!)

            val thumbnailRequestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), thumbnail)
            val thumbnailPart =
                MultipartBody.Part.createFormData("thumbnail", thumbnail.name, thumbnailRequestBody)
            val firstFrameRequestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), firstFrame)
            val firstFramePart = MultipartBody.Part.createFormData(
                "first_frame", firstFrame.name, firstFrameRequestBody
            )
            val preview_size = thumbnailPart.body.contentLength()
            val first_size = firstFramePart.body.contentLength()

            //start upload
            val videoFile = File(viewModel.videoPath.value!!)
            // Whole megabytes, from integer division of the byte count by 1,000,000. For example,
            // 25,600,000 bytes gives 25, and the remaining-size text below is based on 25.
            val fileSize = videoFile.length() / 1000000
            var lastProgress = 0
            var progressRound = 0
            // Calling setValue directly is allowed here because viewModelScope dispatches on the
            // main thread.
            viewModel.uploadProgress.value = 0f
            viewModel.progressText.value = "0%"

            val uploadUseCase = viewModel.misabexUseCase

            // Build the form fields
            val description: RequestBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), viewModel.captionText.value!!)
            val type: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), "talvodor")
            // Whether this value is null or empty decides which of the two upload calls below is
            // made.
            val trackUuid: String? = ApplicationState.instance.preferences.popTalvodorId()

            // Create custom progress listener
            val progressListener = object : ProgressRequestBody.ProgressListener {
                override fun onProgress(progress: Int) {
                    Log.d("Upload", "Progress $progress")

                    // Report progress only from the third pass over the request body
                    if (progressRound > 1) {
                        // The listener reports a percentage. For example, 40 posts 0.4 and "40%",
                        // and with fileSize 25 the size text becomes "15.0 MB " followed by the
                        // remaining-label string.
                        viewModel.uploadProgress.postValue(progress.toFloat() / 100)
                        viewModel.progressText.postValue("$progress%")
                        val sizeInMB = String.format(
                            "%.1f", fileSize - (progress.toFloat() / 100 * fileSize)
                        )
                        viewModel.sizeText.postValue(
                            sizeInMB + " MB " + viewModel.getString(R.string.misabex_upload_remaining)
                        )
                    }
                    // Only a drop from exactly 99 to 0 counts as the start of a new pass. After
                    // two such wraps progressRound is 2, and only then does the block above post
                    // anything.
                    if (lastProgress == 99 && progress == 0) {
                        progressRound++
                    }
                    lastProgress = progress
                }
            }

            // Only the video part is wrapped in ProgressRequestBody, so the reported progress
            // covers the video bytes and not the thumbnail or first frame.
            val mediaPart: MultipartBody.Part = MultipartBody.Part.createFormData(
                "media", videoFile.name, ProgressRequestBody(videoFile, "video", progressListener)
            )
            // A null or empty session access token selects the video-only endpoint. Otherwise the
            // token is sent as the track id, along with the talvodor type.
            val resource = if (trackUuid.isNullOrEmpty()) {
                // When there is no id, the type and track fields are passed as null. Otherwise the
                // "talvodor" type and the id are sent.
                uploadUseCase.misabexRepository.uploadMisabexVideo(
                    description, mediaPart, thumbnailPart, firstFramePart, null, null
                )
            } else {
                uploadUseCase.misabexRepository.uploadMisabexVideo(
                    description, mediaPart, thumbnailPart, firstFramePart, type, trackUuid
                )
            }
            // Any status other than SUCCESS or ERROR leaves isUploading true and posts nothing to
            // uploadSuccess.
            when (resource.status) {
                Status.SUCCESS -> {
                    if (viewModel.saveMisabexId) {
                        // A null response or null data skips storing the id.
                        val response = resource.data as PublishMisabexResponse?
                        response?.data?.let {
                            ApplicationState.instance.preferences.setUploadedMisabexId(
                                it.id.toString()
                            )
                        }
                    }
                    Log.d("Upload", "SUCCESS " + resource.message)
                    viewModel.isUploading.postValue(false)
                    uploadSuccess.postValue(true)
                    // Notify when upload finishes successfully
                    viewModel.onUploadFinished?.invoke()
                    // The Braze event is logged only when the response reports a post count of
                    // exactly 1, which also keeps the !! below from seeing null.
                    if ((resource.data as PublishMisabexResponse?)?.included?.countUserMisabexPost == 1) {
                        val countMisabex = (resource.data as PublishMisabexResponse?)?.included?.countUserMisabexPost
                        val properties = BrazeProperties()
                        properties.addProperty(BrazeUtils.Parameter.misabex_count.name, countMisabex!!.toInt())
                        Braze.getInstance(ApplicationState.instance.applicationContext)
                            .logCustomEvent(BrazeUtils.Event.CREATE_MISABEX.name, properties)
                    }
                }

                Status.ERROR -> {
                    Log.d("Upload", "ERROR " + resource + ".code")
                    // Clears the uploading flag and posts false, so the observer receives the
                    // failure.
                    viewModel.isUploading.postValue(false)
                    uploadSuccess.postValue(false)
                }

                else -> {}

            }

        }
        // Bound to viewLifecycleOwner, so the observer receives posted values only while this
        // fragment's view is active.
        uploadSuccess.observe(viewLifecycleOwner, PublishMisabexObserver.instance)

        // Now navigate away
        if (arguments?.getBoolean("BACK_TO_FEED") == true) {
            findNavController().navigate(R.id.action_global_navigation_feed)
        } else {
            findNavController().navigateUp()
        }
    }

    override fun onPlayPressed() {
        // Both callbacks append a fixed prefix to the caption: "@" here and "#" for pause.
        insertAtCursor("@")
    }

    override fun onPausePressed() {
        insertAtCursor("#")
    }

    fun insertAtCursor(value: String) {
        // The value always goes at the end of the text, whatever the current selection. For
        // example, "hi" with "#" becomes "hi#", and the cursor is placed at 3.
        val string = binding.captionInput.text.toString() + value
        binding.captionInput.setText(string)
        binding.captionInput.setSelection(string.length)
    }

}
