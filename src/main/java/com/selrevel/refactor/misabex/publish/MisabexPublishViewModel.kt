package com.selrevel.refactor.misabex.publish

import androidx.lifecycle.MutableLiveData
import app.di2.BaseViewModel
import app.player.events.VideoThumbnailObserver
import app.di.MisabexUserProvider
import javax.inject.Inject
import kotlinx.coroutines.Job

class MisabexPublishViewModel @Inject constructor(
    val misabexUseCase: MisabexUserProvider
) : BaseViewModel() {
    val captionText = MutableLiveData("")
    val thumbnailPath = MutableLiveData("")
    val firstFramePath = MutableLiveData("")
    val saveToGallery = MutableLiveData(true)
    val videoPath = MutableLiveData("")
    val watermarkedVideoPath = MutableLiveData("")

    val isUploading = MutableLiveData(false)
    val uploadProgress = MutableLiveData(0f)
    val progressText = MutableLiveData("0%")
    val sizeText = MutableLiveData("0.0 MB")

    // Invoked after a successful upload
    var onUploadFinished: (() -> Unit)? = null

    // The main feed sets this each time it returns to the foreground
    var isMainFeedToBeReloaded = false

    init {
        // Watch the selected video for the lifetime of the view model
        videoPath.observeForever(VideoThumbnailObserver(this))
    }

    /**
     * Assigned only by the fragment when publishing starts. Calling cancelUpload before any
     * publish throws, because a lateinit property is read before it is set.
     */
    lateinit var uploadJob: Job

    /**
     * When true, a successful upload stores the returned misabex id in the session.
     */
    var saveMisabexId = false

    // Cancels the running upload
    fun cancelUpload() {
        uploadJob.cancel()
        isUploading.postValue(false)
    }
}
