/*
 * A view model for choosing a music clip and trimming it. At construction it loads playlists and
 * sorts them by type into banner, single-item, group and single-title LiveData, and it sends a
 * music-open event. It also searches clips and suggestions and downloads a clip to a local file.
 * From that file it reads the duration, picks a trim window of at most 45 seconds and runs FFmpeg
 * to cut the audio, then sends create, add and play events. Trim positions are in seconds and are
 * shared through LiveData. `downloadedFile` must be assigned before `initTrimer`, which must run
 * before `codeVideo`.
 */
package com.selrevel.refactor.misabex.soundclip.selector

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.SoundclipProvider
import app.di2.BaseViewModel
import app.misabex.adapters.SoundClipLabelObserver
import com.arthenica.mobileffmpeg.FFmpeg
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexPlaylistForIdResponse
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexPlaylistResponse
import com.selrevel.refactor.model.data.api.dto.misabex.ItemPlaylistForId
import com.selrevel.refactor.model.data.api.dto.misabex.PlayListItemsReponse
import com.selrevel.refactor.model.data.api.dto.misabex.PlaylistData
import com.selrevel.refactor.model.data.api.dto.misabex.PlaylistForIdData
import com.selrevel.refactor.model.data.api.dto.misabex.PlaylistItem
import com.selrevel.refactor.model.data.api.dto.misabex.SoundClipSuggestionsResponse
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse.SoundClip
import com.selrevel.refactor.model.repository.misabex.getPlaylists
import com.selrevel.refactor.model.repository.misabex.getPlaylistsForId
import com.selrevel.refactor.model.repository.misabex.getSongclips
import com.selrevel.refactor.model.repository.misabex.getSuggestions
import com.selrevel.refactor.model.repository.misabex.getTalvoDorSingleList
import com.selrevel.refactor.model.repository.misabex.postEventAdd
import com.selrevel.refactor.model.repository.misabex.postEventCreate
import com.selrevel.refactor.model.repository.misabex.postEventMusicOpen
import com.selrevel.refactor.model.repository.misabex.postEventPlay
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.utils.TimeUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicSelectorViewModel(private val soundClipUseCase: SoundclipProvider) : BaseViewModel() {

    /**
     * Log tag used by initTrimer and codeVideo.
     */
    private val tag = "Songtrim"

    var suggestions = MutableLiveData<List<String>>()

    var selectedClip = MutableLiveData<SoundClip>()

    var durationText = MutableLiveData<String>()

    var currentPosition = MutableLiveData<String>()

    val totalDuration = MutableLiveData<Long>()

    /**
     * Start of the trim window in seconds; begins at 0 so the `!!` reads in updateTrimRange and
     * codeVideo never see null.
     */
    val startPosition = MutableLiveData(0L as Long)

    var outputUri = MutableLiveData<Uri>()

    /**
     * End of the trim window in seconds; the clip length is endPosition minus startPosition.
     */
    val endPosition = MutableLiveData(0L as Long)

    /**
     * Last start applied by updateTrimRange; written with postValue, so it changes only after the
     * main thread runs the posted update.
     */
    val prevStart = MutableLiveData<Long>()

    val prevEnd = MutableLiveData<Long>()

    val playlists = MutableLiveData<ArrayList<PlaylistData>>()

    val playlistForId = MutableLiveData<PlaylistForIdData>()

    val playlistItemForId = MutableLiveData<ItemPlaylistForId>()

    private val mutableBanners = MutableLiveData<ArrayList<PlayListItemsReponse>>()
    val  banners : LiveData<ArrayList<PlayListItemsReponse>> = mutableBanners

    private val mutablePlaylistItems = MutableLiveData<ArrayList<PlaylistItem>>()
    val playlistItems : LiveData<ArrayList<PlaylistItem>> = mutablePlaylistItems

    /**
     * True when the single playlists contributed at least one item.
     */
    val hasItems = MutableLiveData(false)

    // Set when a sound clip search returns no clips or fails
    val isListEmpty = MutableLiveData(false)

    private val mutablePlaylistGroups = MutableLiveData<ArrayList<PlaylistData>>()
    val playlistGroups : LiveData<ArrayList<PlaylistData>> = mutablePlaylistGroups

    private val mutableSingleTitles = MutableLiveData<ArrayList<String>>()
    val singleTitles : LiveData<ArrayList<String>> = mutableSingleTitles

    /**
     * Must be assigned before initTrimer runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadedFile: File

    /**
     * Holds the term id of the last item seen in a single playlist, because each item overwrites
     * it.
     */
    var talvoDorTermIds = MutableLiveData<Int>()

    var songTitle = MutableLiveData<String>()

    /**
     * Two independent coroutines: one loads and splits the playlists, the other sends the
     * music-open event.
     */
    init {
        viewModelScope.launch {
            val response = soundClipUseCase.soundclipRepository.getPlaylists()
            if (response.status == ApiResource.Status.SUCCESS) {
                val responseData = response.data as MisabexPlaylistResponse?
                playlists.value = responseData?.data

                val playlistsDataList = playlists.value
                if (playlistsDataList != null) {
                    val playListItems = arrayListOf<PlaylistItem>()
                    val banners = arrayListOf<PlayListItemsReponse>()
                    val playlistItems = arrayListOf<PlaylistItem>()
                    val playListGroups = arrayListOf<PlaylistData>()
                    val singleListGroups = arrayListOf<String>()

                    // First pass collects single playlist titles; the same growing list is
                    // re-posted after each match.
                    for (data in playlistsDataList) {
                        if (data.type == "single_playlist") {
                            singleListGroups.addAll(listOf(data.title))
                            mutableSingleTitles.value = singleListGroups
                        }
                    }

                    for (data in playlistsDataList) {
                        // Playlist types other than the three listed are skipped.
                        when (data.type) {
                            "banner_playlist" -> {
                                playListItems.addAll(data.items)
                                // Banners keep only each item's attributes, not the item itself.
                                for (items in data.items) banners.add (items.attributes)
                            }
                            "single_playlist" -> {
                                playlistItems.addAll(data.items)
                                for (items in data.items){
                                    // Each item overwrites the id and title, so with items whose
                                    // term ids are 5 then 9 the LiveData ends at 9.
                                    talvoDorTermIds.value = items.attributes.talvoDorTermId
                                    songTitle.value = items.attributes.title
                                }
                            }
                            "playlist_group" -> playListGroups.addAll(listOf(data))
                        }
                    }

                    mutableBanners.value =  banners
                    mutablePlaylistItems.value = playlistItems
                    // hasItems is computed from single playlist items only, not banners or groups.
                    hasItems.value = playlistItems.isNotEmpty()
                    mutablePlaylistGroups.value = playListGroups

                }
            }

        }

        viewModelScope.launch {
            val brazeId = ApplicationState.instance.preferences.user.attributes.brazeId
            soundClipUseCase.soundclipRepository.postEventMusicOpen(brazeId)
        }

        // Registered with no lifecycle owner, so this observer receives every change of
        // selectedClip for as long as it stays registered.
        selectedClip.observeForever(SoundClipLabelObserver(this))
    }

    /**
     * Sends a play event for the user's Braze id; songId may be null.
     */
    fun registerMusicPlay(songId: String? = null) {
        viewModelScope.launch {
            val brazeId = ApplicationState.instance.preferences.user.attributes.brazeId

            soundClipUseCase.soundclipRepository.postEventPlay(brazeId, songId)
        }
    }

    fun registerSelectedMusicPlay() {
        registerMusicPlay(selectedClip.value?.songId)
    }

    /**
     * Only a value that differs from the last recorded one is applied, then durationText is
     * rebuilt from end minus start. Example: start 10, end 55 gives 45 s, which becomes 45000 ms,
     * 0 minutes and 45 seconds, so the text is "0:45". Minutes are taken modulo 60 and seconds
     * modulo 60.
     */
    fun updateTrimRange(start: Long, end: Long) {
        if (prevStart.value == null || start != prevStart.value) {
            startPosition.value = start
            prevStart.postValue(start)
        }
        if (prevEnd.value == null || end != prevEnd.value) {
            endPosition.value = end
            prevEnd.postValue(end)
        }

        val minutes = TimeUnit.MILLISECONDS.toMinutes(((endPosition.value!! - startPosition.value!!) * 1000))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(((endPosition.value!! - startPosition.value!!) * 1000))
        durationText.postValue(String.format("%01d:%02d", minutes % TimeUnit.HOURS.toMinutes(1), seconds % TimeUnit.MINUTES.toSeconds(1)))
    }

    /**
     * Returns LiveData that later receives true when the file was fully written, or false on any
     * exception, including a bad or null url. It reads on the IO dispatcher in 5 KB chunks, with a
     * 10 s connect timeout and a 5 s read timeout.
     */
    fun downloadAsync(url: String?, internalPath: File): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val deferredResult = withContext(Dispatchers.IO) {
                var bSuccess = false
                try {
                    // download the file
                    val connection = URL(url).openConnection()
                    connection.readTimeout = 5000
                    connection.connectTimeout = 10000
                    val input = BufferedInputStream(connection.getInputStream(), 1024 * 5)
                    input.use {

                    // Create file and cleanup previous file.
                    val output = internalPath
                    // Any existing file at the path is deleted before writing.
                    if (output.exists()) output.delete()
                    output.createNewFile()

                    val stream = FileOutputStream(output)
                    stream.use {
                    var readBytes = 0
                    val data = ByteArray(1024 * 5)
                    // read returns -1 at end of stream; every other count is written as is.
                    while (readBytes != -1) {
                        readBytes = input.read(data)
                        if (readBytes == -1) break
                        stream.write(data, 0, readBytes)
                    }
                    // flushing output
                    stream.flush()
                    }
                    }
                    bSuccess = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                bSuccess
            }
            // Set back on the main dispatcher once the IO block returns.
            result.value = deferredResult
        }
        return result
    }

    /**
     * Converts milliseconds to whole seconds and returns the window in seconds. 30000 ms gives (0,
     * 30). 120000 ms gives center 60 and (38, 83), a 45 s window around the middle. 45999 ms
     * truncates to 45 and keeps the whole clip, while 46000 ms gives (1, 46).
     */
    private fun getTrimRange(durationMs: Long): Pair<Long, Long> {
        val durationSeconds = durationMs / 1000
        return if (durationSeconds <= 45) {
            Pair(0L, durationSeconds)
        }
        else {
            val center = durationSeconds / 2
            Pair(center - 22, center + 23)
        }
    }

    /**
     * Returns LiveData that gets the clip list on success and null on error; any other status
     * leaves it unset.
     */
    fun getTalvoDorSingleList(clipcId: Int) : MutableLiveData<List<SoundClip>> {
        val data = MutableLiveData<List<SoundClip>>()
        viewModelScope.launch {
            val response = soundClipUseCase.soundclipRepository.getTalvoDorSingleList(clipcId)
            if (response.status == ApiResource.Status.SUCCESS) {
                val responseData = response.data as SoundclipsResponse?
                data.value = responseData?.data?.songclips
            }
            else if (response.status == ApiResource.Status.ERROR) {
                data.value = null
            }
        }
        return data
    }

    /**
     * On success it stores the playlist and calls back with its term id and title. The `!!` throws
     * if either is missing, and on failure the callback is never called.
     */
    fun getPlaylistForId(id: Int, callback: (clipId: Int, title: String) -> Unit) {
        viewModelScope.launch {
            val response = soundClipUseCase.soundclipRepository.getPlaylistsForId(id)
            if (response.status == ApiResource.Status.SUCCESS) {
                val responseData = response.data as MisabexPlaylistForIdResponse?
                playlistForId.value = responseData?.data

                callback(responseData?.data?.attributes?.talvoDorTermId!!, responseData?.data?.attributes?.title!!)
            }
        }
    }

    /**
     * Fills the caller's LiveData with the clips on success and null on error; any other status
     * leaves its previous value.
     */
    fun getSoundClips(query: String, result: MutableLiveData<List<SoundClip>>) {
        viewModelScope.launch {
            val response = soundClipUseCase.soundclipRepository.getSongclips(query)
            if (response.status == ApiResource.Status.SUCCESS) {
                val responseData = response.data as SoundclipsResponse?
                result.value = responseData?.data?.songclips
            }
            else if (response.status == ApiResource.Status.ERROR) {
                result.value = null
            }
            // setValue is synchronous, so this reads the value written just above.
            isListEmpty.value = result.value.isNullOrEmpty()
        }
    }

    /**
     * Only success updates suggestions; failures keep the previous list.
     */
    fun getSuggestions(query: String) {
        viewModelScope.launch {
            val response =  soundClipUseCase.soundclipRepository.getSuggestions(query)
            if (response.status == ApiResource.Status.SUCCESS) {
                val responseData = response.data as SoundClipSuggestionsResponse?
                suggestions.value = responseData?.data?.getAllSuggestions()
            }
        }
    }

    /**
     * Reads the duration in milliseconds from the downloaded file, picks a window with
     * getTrimRange and applies it. The `!!` throws if the file has no duration metadata.
     */
    fun initTrimer() {
        viewModelScope.launch {
            val filePath = Uri.parse(downloadedFile.path)
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(ApplicationState.instance.baseContext, filePath)
            val something = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            mediaMetadataRetriever.release()
            val range = getTrimRange(something?.toLong()!!)
            updateTrimRange(range.first, range.second)
            Log.d(tag, something.toString())

            // Posted again so endPosition matches the window even if updateTrimRange skipped it as
            // unchanged.
            endPosition.postValue(range.second)

            val minutes = TimeUnit.MILLISECONDS.toMinutes(((range.second - range.first) * 1000))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(((range.second - range.first) * 1000))
            durationText.postValue(String.format("%01d:%02d", minutes % TimeUnit.HOURS.toMinutes(1), seconds % TimeUnit.MINUTES.toSeconds(1)))
            // Stored in milliseconds, unlike the trim positions, which are in seconds.
            totalDuration.value = something.toLong()
        }
    }

    /**
     * Builds FFmpeg arguments: overwrite the output, take the input, seek to start, keep end minus
     * start, and drop any video stream. Positions are multiplied by 1000 because
     * TimeUtils.formatElapsedHms receives milliseconds. Example: start 38 and end 83 pass 38000
     * and 45000. Because -ss comes after -i, FFmpeg seeks in the output, decoding and discarding
     * up to the start.
     */
    fun codeVideo(inputPath: String, outputPath: Uri) {
        viewModelScope.launch {
            val args: MutableList<String> = LinkedList()
            args.add("-y")
            args.add("-i")
            args.add(inputPath)

            // trim start
            args.add("-ss")
            args.add(TimeUtils.formatElapsedHms(startPosition.value!!* 1000))

            // trim duration
            args.add("-t")
            args.add(TimeUtils.formatElapsedHms((endPosition.value!! - startPosition.value!!) * 1000))

            // remove video
            args.add("-vn")

            // output
            args.add(outputPath.toString())

            // FFmpeg.execute blocks, so it runs on the IO dispatcher.
            val rc = withContext(Dispatchers.IO){

                FFmpeg.execute(args.toTypedArray())
            }

            // 0 means success, 255 means the run was cancelled
            if (rc != 0) {
                Log.e(tag, if (rc == 255) "Cancel" else "Error")
            } else {

                // Loading is cleared only on the success path; on failure only a log line is
                // written.
                isLoading.postValue(false)

                // The create event sends the song id cut before its first "_" ("123_abc" becomes
                // "123"; an id without "_" is sent whole), with start and end as whole seconds.
                viewModelScope.launch {
                    if (selectedClip.value != null) {
                        if (selectedClip.value?.songId != null) {
                            val brazeId = ApplicationState.instance.preferences.user.attributes.brazeId

                            val startPos = startPosition.value?.toInt()
                            val endPos = endPosition.value?.toInt()
                            val songId = selectedClip.value!!.songId.toString().substringBefore("_")

                            soundClipUseCase.soundclipRepository.postEventCreate(brazeId, songId, startPos, endPos)
                        }
                    }
                }

                // The add event sends the full song id, unlike the create event.
                viewModelScope.launch {
                    if (selectedClip.value != null) {
                        if (selectedClip.value?.songId != null) {
                            val brazeId = ApplicationState.instance.preferences.user.attributes.brazeId

                            soundClipUseCase.soundclipRepository.postEventAdd(brazeId, selectedClip.value?.songId)
                        }
                    }
                }

                registerSelectedMusicPlay()

                // Posted last, after the three events have been started.
                outputUri.postValue(outputPath)
            }
        }
    }
}
