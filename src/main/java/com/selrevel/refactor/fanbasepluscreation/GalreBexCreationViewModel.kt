/*
 * Runs a step-by-step flow for creating or editing a video episode, and for creating a series and
 * paging through the user's series. Screens bind to the public LiveData fields and call
 * advanceStep, which branches on step to set a navigation id, start network work in
 * viewModelScope, or both. Publishing a new video runs in nested coroutines: an FFmpeg conversion
 * into a temp file, an upload of that file, then a publish call that sends the returned url with a
 * JPEG of the thumbnail. Each stage reports through its own ResultState LiveData. Series paging
 * shares hasNextPage, currentPage and pageSize between the CREATE_SERIES branch, which restarts at
 * page 0, and loadSeries.
 */
package com.selrevel.refactor.fanbasepluscreation

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.feature.common.Error
import app.core.feature.common.Loading
import app.core.feature.common.ResultState
import app.core.feature.common.Success
import app.di.GalreBexCreationProvider
import app.stream.mapping.CreationStepObserver
import app.di2.BaseViewModel
import com.arthenica.mobileffmpeg.FFmpeg
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.selrevel.R
import com.selrevel.datasource.api.data.endavo.EndavoResponse
import com.selrevel.datasource.api.data.galrebex.episodes.series.Series
import com.selrevel.datasource.api.data.galrebex.episodes.series.SeriesResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.BrazeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.LinkedList

/**
 * Every network call here goes through galreBexCreationRepository on the injected provider.
 */
class GalreBexCreationViewModel(
    private val galreBexCreationUseCase: GalreBexCreationProvider
) : BaseViewModel() {

    /**
     * Current stage of the flow, starting at SELECT_PLUS_TYPE. advanceStep reads it with .value
     * but changes it with postValue, so a new stage is applied later on the main thread, not at
     * once.
     */
    @JvmField
    val step: MutableLiveData<GalreBexCreationStep> = MutableLiveData(GalreBexCreationStep.SELECT_PLUS_TYPE)
    /**
     * Resource id of the navigation action to perform. advanceStep writes it with .value, which
     * LiveData only allows on the main thread.
     */
    @JvmField
    val navigationAction: MutableLiveData<Int> = MutableLiveData()

    /**
     * Chosen source video. In SELECT_VIDEO it gates moving to preview, and in PUBLISH a null value
     * selects the metadata-only update instead of convert, upload and publish.
     */
    @JvmField
    val videoUri: MutableLiveData<Uri> = MutableLiveData()
    /**
     * Compressed to a JPEG at quality 100 just before publishing. When it is null nothing is
     * written to the file, but the file's Uri is still sent.
     */
    @JvmField
    val thumbnail: MutableLiveData<Bitmap> = MutableLiveData()

    //    FBPLUS data
    @JvmField
    val episodeTitle: MutableLiveData<String> = MutableLiveData("")
    /**
     * Sent as "" on the update path when null or empty.
     */
    @JvmField
    val description: MutableLiveData<String> = MutableLiveData("")
    @JvmField
    val tagline: MutableLiveData<String> = MutableLiveData("")
    @JvmField
    val pendingVideoUrl: MutableLiveData<String> = MutableLiveData()
    /**
     * Series for the episode; the update call sends 0 when it is unset.
     */
    @JvmField
    val seriesId: MutableLiveData<Int> = MutableLiveData()
    /**
     * Identifies the existing episode on the metadata-only update path, so it must be set before
     * PUBLISH runs with no videoUri.
     */
    @JvmField
    val episodeId: MutableLiveData<Int> = MutableLiveData()
    /**
     * Sent as 1 or 0 on update and as a Boolean on publish, and with isUploading it decides
     * whether PUBLISH may proceed.
     */
    @JvmField
    val isExclusive: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * For exclusive content, PUBLISH does nothing unless this is true. Nothing in this class sets
     * it.
     */
    @JvmField
    val isUploading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Passed only to the publish call for a new video; the update call does not send it.
     */
    @JvmField
    val isPublic: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Set to the share string whenever the flow enters PUBLISH from COVER or SELECT_SERIES.
     */
    @JvmField
    val shareText: MutableLiveData<String> = MutableLiveData("")

    //    Loading state
    private val loadingState = MutableLiveData<ResultState<Boolean>>()
    /**
     * Covers the conversion run for a new video. Loading(false) is posted once FFmpeg returns and
     * the upload job has been launched, which can be before the upload and publish finish.
     */
    val loading: LiveData<ResultState<Boolean>>
        get() {
            return loadingState
        }

    /**
     * Loading around the upload call, then Success with the returned url, which may be null, or
     * Error. Success is posted right after the publish coroutine is launched, so it can arrive
     * before publishing ends.
     */
    private val uploadStatus = MutableLiveData<ResultState<String?>>()
    val uploadStatusData: LiveData<ResultState<String?>>
        get() {
            return uploadStatus
        }

    /**
     * Loading state of the update call and the publish call. It also gets Error when FFmpeg fails
     * or publishing fails, while results of the update call go to updateStatus.
     */
    private val publishStatus = MutableLiveData<ResultState<ResponseBody>>()
    val publishStatusData: LiveData<ResultState<ResponseBody>>
        get() {
            return publishStatus
        }

    /**
     * Gets Error when both title and description are empty, and Loading around createSeries.
     * Success follows only a successful call; a failed call is only logged after Loading(false).
     */
    private val seriesCreationStatus = MutableLiveData<ResultState<String>>()
    val seriesCreationStatusData: LiveData<ResultState<String>>
        get() {
            return seriesCreationStatus
        }

    /**
     * Result of the metadata-only update; on success step also moves to DONE_EDIT.
     */
    private val updateStatus = MutableLiveData<ResultState<String>>()
    val updateStatusData: LiveData<ResultState<String>>
        get() {
            return updateStatus
        }

    @JvmField
    val seriesTitle = MutableLiveData<String>()
    @JvmField
    val seriesDescription = MutableLiveData<String>()
    /**
     * Each fetch replaces the list with one page of results; pages are not appended.
     */
    @JvmField
    val seriesList = MutableLiveData<ArrayList<Series>>()
    /**
     * True while the last page response had a nextPageUrl. loadSeries returns at once when it is
     * false.
     */
    var hasNextPage = true
    /**
     * Page last requested. CREATE_SERIES resets it to 0 and loadSeries pre-increments it, so the
     * first loadSeries after a reset asks for page 1.
     */
    var currentPage = 0
    /**
     * Number of series requested per page.
     */
    var pageSize = 10

    /**
     * Branches on the current step. It must run on the main thread because it assigns LiveData
     * with .value. Since step is changed with postValue, a second call made right after leaving
     * COVER still sees COVER.
     */
    fun advanceStep() {
        when (step.value) {
            GalreBexCreationStep.COVER -> {
                step.postValue(GalreBexCreationStep.PUBLISH)
                shareText.value = getString(R.string.share)
                navigationAction.value = R.id.action_FBPlusCoverFragment_to_FBPlusPublishFragment
            }
            GalreBexCreationStep.SELECT_SERIES -> {
                step.postValue(GalreBexCreationStep.PUBLISH)
                shareText.value = getString(R.string.share)
                navigationAction.value = R.id.action_seriesSelectionFragment_to_FBPlusPublishFragment
            }
            GalreBexCreationStep.SELECT_VIDEO -> {
                // Nothing happens until a video is chosen, and step itself is not changed here.
                if (videoUri.value != null) {
                    navigationAction.value = R.id.action_FBPlusFilterFragment_to_FBPlusPreviewFragment
                }
            }
            GalreBexCreationStep.PREVIEW -> {
                navigationAction.value = R.id.action_FBPlusPreviewFragment_to_FBPlusCoverFragment
            }
            GalreBexCreationStep.PUBLISH -> {
                // Exclusive content may only be published when isUploading is set
                if (!episodeTitle.value.isNullOrEmpty() &&
                    (isExclusive.value!! && isUploading.value!! || !isExclusive.value!!)
                ) {
                    // No video means an existing episode is being edited, so only its metadata is
                    // sent and no file work is done.
                    if (videoUri.value == null) {
                        viewModelScope.launch {
                            publishStatus.postValue(Loading(true))

                            // Example: exclusive with a null description and no series sends
                            // (episodeId, 1, title, "", 0).
                            val statusResponse =
                                galreBexCreationUseCase.galreBexCreationRepository.updateGalreBexVideo(
                                    episodeId.value!!,
                                    if (isExclusive.value!!) 1 else 0,
                                    episodeTitle.value!!,
                                    if (description.value.isNullOrEmpty()) {
                                        ""
                                    } else {
                                        description.value!!
                                    },
                                    seriesId.value ?: 0
                                )

                            // Loading(false) is posted before the result is checked, so observers
                            // see loading end before success or failure.
                            publishStatus.postValue(Loading(false))
                            when (statusResponse.status) {
                                ApiResource.Status.SUCCESS -> {
                                    step.postValue(GalreBexCreationStep.DONE_EDIT)
                                    updateStatus.postValue(
                                        Success(
                                            "Update was successful"
                                        )
                                    )
                                }
                                ApiResource.Status.ERROR -> {
                                    updateStatus.postValue(
                                        Error(
                                            "Could not publish Media"
                                        )
                                    )
                                }
                                else -> {}
                            }
                        }
                    } else {
                        // The Uri's path is handed to FFmpeg as the input file argument.
                        val path = videoUri.value?.path!!

                        // The output is named from the current time in milliseconds under
                        // Movies/temp in the app's external files directory.
                        val endavoFile = File(
                            ApplicationState.instance.getExternalFilesDir(
                                Environment.DIRECTORY_MOVIES + "/temp"
                            ), "${System.currentTimeMillis()}.mp4"
                        )
                        // This leaves an empty file in place; the -y flag lets FFmpeg overwrite
                        // it.
                        endavoFile.createNewFile()
                        val endavoUri = Uri.fromFile(endavoFile)
                        viewModelScope.launch {
                            loadingState.postValue(Loading(true))
                            // Builds the equivalent of ffmpeg -y -i <path> <output>, where the
                            // output is the file Uri as a string. The .mp4 name sets the output
                            // container.
                            val command = LinkedList<String>()
                            command.add("-y")
                            command.add("-i")
                            command.add(path)
                            command.add(endavoUri.toString())
                            // FFmpeg.execute blocks until the run ends, so it is moved to the IO
                            // dispatcher to keep the main thread free.
                            val returnCode = withContext(Dispatchers.IO) {
                                FFmpeg.execute(command.toTypedArray())
                            }
                            // 0 means success, 255 means the run was cancelled
                            if (returnCode != 0) {
                                Log.e(
                                    "FBPlusCreationVM",
                                    if (returnCode == 255) "Cancel" else "Error"
                                )
                                publishStatus.postValue(Error("Could not publish Media"))
                            } else {
                                // Runs only when FFmpeg returns 0. On any other code nothing is
                                // uploaded, and an error is posted to publishStatus.
                                viewModelScope.launch {
                                    uploadStatus.postValue(Loading(true))
                                    // Uploads the converted file; the coroutine suspends here
                                    // until the repository returns.
                                    val endavoResponse =
                                        galreBexCreationUseCase.galreBexCreationRepository.uploadToEndavo(
                                            endavoUri
                                        )
                                    uploadStatus.postValue(Loading(false))
                                    when (endavoResponse.status) {
                                        ApiResource.Status.SUCCESS -> {
                                            // The url is null when the response has no data.
                                            val url = (endavoResponse.data as EndavoResponse?)?.url

                                            // The publish step runs in its own coroutine, so the
                                            // upload coroutine goes on to post Success without
                                            // waiting for it.
                                            viewModelScope.launch {
                                                publishStatus.postValue(Loading(true))

                                                val bitmap = thumbnail.value
                                                // The thumbnail is saved under Pictures/bitmap with
                                                // a millisecond timestamp and a _pic.jpg suffix.
                                                val bitmapFile = File(
                                                    ApplicationState.instance.getExternalFilesDir(
                                                        Environment.DIRECTORY_PICTURES + "/bitmap"
                                                    ), "${System.currentTimeMillis()}_pic.jpg"
                                                )
                                                val bitmapUri = Uri.fromFile(bitmapFile)
                                                // Write failures are only printed, and publishing
                                                // still goes ahead with bitmapUri.
                                                try {
                                                    val out: OutputStream = FileOutputStream(bitmapFile)
                                                    // use closes the stream even if compress or flush
                                                    // throws.
                                                    out.use {
                                                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                                                        out.flush()
                                                    }
                                                } catch (e: FileNotFoundException) {
                                                    e.printStackTrace()
                                                } catch (e: IOException) {
                                                    e.printStackTrace()
                                                }
                                                // Sends the uploaded url, the thumbnail file and the
                                                // episode fields.
                                                val endavoOutcome =
                                                    galreBexCreationUseCase.galreBexCreationRepository.publishGalreBexVideo(
                                                        url!!,
                                                        bitmapUri,
                                                        isExclusive.value!!,
                                                        episodeTitle.value!!,
                                                        description.value!!,
                                                        isPublic.value!!
                                                    )
                                                publishStatus.postValue(Loading(false))
                                                when (endavoOutcome.status) {
                                                    ApiResource.Status.SUCCESS -> {
                                                        // DONE is posted only after a successful publish.
                                                        step.postValue(GalreBexCreationStep.DONE)
                                                        val response = endavoOutcome.data as GalreBexResponse?
                                                        val attributes = response?.data?.attributes
                                                        // The exclusive-content event depends on the
                                                        // server's response, not on the local isExclusive
                                                        // flag; a missing url is sent as "".
                                                        if (attributes?.isExclusive == true) {
                                                            val streamUrl = attributes.url ?: ""
                                                            val properties = BrazeProperties()
                                                            properties.addProperty(
                                                                BrazeUtils.BonusLovesParams.type_exclusive_content.name,
                                                                "plus"
                                                            )
                                                            properties.addProperty(
                                                                BrazeUtils.BonusLovesParams.universal_link_to_exclusive_content.name,
                                                                streamUrl
                                                            )
                                                            val braze = Braze.getInstance(
                                                                ApplicationState.instance.applicationContext
                                                            )
                                                            braze.logCustomEvent(
                                                                BrazeUtils.Event.HAS_POST_EXCLUSIVE_CONTENT.name,
                                                                properties
                                                            )
                                                        }
                                                        // CREATE_FBPLUS is logged on every successful
                                                        // publish, with a count of 0 when the response has
                                                        // none.
                                                        val fabPlusCount = response?.included?.userFbPlusCount ?: 0
                                                        val properties = BrazeProperties()
                                                        properties.addProperty(BrazeUtils.Parameter.fbplus_count.name, fabPlusCount)
                                                        val braze = Braze.getInstance(ApplicationState.instance.applicationContext)
                                                        braze.logCustomEvent(BrazeUtils.Event.CREATE_FBPLUS.name, properties)
                                                    }
                                                    ApiResource.Status.ERROR -> {
                                                        publishStatus.postValue(
                                                            Error(
                                                                "Could not publish Media"
                                                            )
                                                        )
                                                    }
                                                    else -> {}
                                                }
                                            }
                                            uploadStatus.postValue(Success((endavoResponse.data as EndavoResponse?)?.url))
                                        }
                                        ApiResource.Status.ERROR -> {
                                            uploadStatus.postValue(
                                                Error(
                                                    "Failed Uploading to Endavo"
                                                )
                                            )
                                        }
                                        else -> {}
                                    }
                                }
                            }

                            // This runs once FFmpeg has returned and, on success, the upload
                            // coroutine has been launched, not when the upload finishes.
                            loadingState.postValue(Loading(false))
                        }
                    }
                } else {
                    // Reached when the title is empty, or the content is exclusive while
                    // isUploading is false.
                    Log.d("FBPlusCreationVM", "Cant Publish")
                }
            }
            GalreBexCreationStep.SELECT_PLUS_TYPE -> {
                // This step only writes a log entry.
                Log.d("FBPlusCreationVM", "YT LINK PUBLISH")
            }
            GalreBexCreationStep.CREATE_SERIES -> {
                // Null fields become "" before they are checked.
                val title = seriesTitle.value ?: ""
                val description = seriesDescription.value ?: ""
                // This stays null when validation fails, so the later join returns at once.
                var createJob: Job? = null
                // Rejected only when both are empty. For example title "A" with an empty
                // description calls createSeries("A", "").
                if (title.isEmpty() && description.isEmpty()) {
                    seriesCreationStatus.postValue(
                        Error(
                            "The title and description field are required"
                        )
                    )
                } else {
                    createJob = viewModelScope.launch {
                        seriesCreationStatus.postValue(Loading(true))
                        val endavoOutcome =
                            galreBexCreationUseCase.galreBexCreationRepository.createSeries(title, description)
                        seriesCreationStatus.postValue(Loading(false))
                        when (endavoOutcome.status) {
                            ApiResource.Status.SUCCESS -> {
                                seriesCreationStatus.postValue(Success("Series creation was successful"))
                            }
                            ApiResource.Status.ERROR -> {
                                Log.e("FBPlusCreationVM", endavoOutcome.message ?: "")
                            }
                            else -> {}
                        }
                    }
                }
                // Paging restarts at page 0. This fetch waits for the create call above to
                // finish, and runs even when creation fails.
                currentPage = 0
                viewModelScope.launch {
                    createJob?.join()
                    // The series are fetched for the user id held in stored preferences.
                    val seriesResponse = galreBexCreationUseCase.galreBexCreationRepository.getUserSeries(
                        ApplicationState.instance.preferences.user.userId, currentPage, pageSize
                    )

                    when (seriesResponse.status) {
                        ApiResource.Status.SUCCESS -> {
                            // Each item becomes a Series with its name, episode count and id, and
                            // false as the last argument.
                            val series: ArrayList<Series> = arrayListOf()
                            val outcome = seriesResponse.data as SeriesResponse.Success?
                            val responseSeries = outcome?.data ?: listOf()
                            responseSeries.forEach {
                                series.add(
                                    Series(
                                        it.attributes.name,
                                        it.attributes.episodesCount,
                                        it.id,
                                        false
                                    )
                                )
                            }
                            // viewModelScope runs on the main dispatcher, so assigning with .value
                            // is allowed here.
                            seriesList.value = series
                            // The next page is allowed only when the response has a nextPageUrl.
                            hasNextPage = outcome?.links?.nextPageUrl != null
                        }
                        ApiResource.Status.ERROR -> {
                            Log.e("FBPlusCreationVM", seriesResponse.message ?: "")
                        }
                        else -> {}
                    }
                }
                // Navigation is set right away, before creation or the fetch has finished.
                navigationAction.value = R.id.action_seriesCreationFragment_to_seriesSelectionFragment
            }
            else -> {
                // Any step not handled above only writes a log entry.
                Log.d("FBPlusCreationVM", "Cant go to next step")
            }
        }
    }

    /**
     * Requests the page after currentPage and replaces seriesList with it. hasNextPage is checked
     * only when the method is called, so two quick calls both pass and ask for pages 1 and 2 after
     * a reset.
     */
    fun loadSeries() {
        if (!hasNextPage) return
        viewModelScope.launch {
            // currentPage is incremented before the request, even if the request then fails.
            val seriesResponse = galreBexCreationUseCase.galreBexCreationRepository.getUserSeries(
                ApplicationState.instance.preferences.user.userId,
                ++currentPage,
                pageSize
            )
            when (seriesResponse.status) {
                ApiResource.Status.SUCCESS -> {
                    val series: ArrayList<Series> = arrayListOf()
                    val outcome = seriesResponse.data as SeriesResponse.Success?
                    val responseSeries = outcome?.data ?: listOf()
                    responseSeries.forEach {
                        series.add(
                            Series(
                                it.attributes.name,
                                it.attributes.episodesCount,
                                it.id,
                                false
                            )
                        )
                    }
                    // The list holds only this page, not the earlier ones.
                    seriesList.value = series
                    hasNextPage = outcome?.links?.nextPageUrl != null
                }
                ApiResource.Status.ERROR -> {
                    // On failure currentPage keeps its incremented value.
                    Log.e("FBPlusCreationVM", seriesResponse.message ?: "")
                }
                else -> {}
            }
        }
    }

    /**
     * Attaches a CreationStepObserver built from this ViewModel to step at construction.
     * observeForever delivers changes without a lifecycle owner.
     */
    init {
        step.observeForever(CreationStepObserver(this))
    }
}
