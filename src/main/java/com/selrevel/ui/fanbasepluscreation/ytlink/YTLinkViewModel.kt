/*
 * Holds the state of a screen that turns a pasted YouTube link into a publishable post. A link
 * typed into `link` goes to a text observer, while `title` changes go to another observer, both
 * registered at construction. The server lookup in `validateYoutubeDataWithBE` fills `thumbnail`,
 * `title` and `mediaId`. `validateDataAndPublish` then sends them, so it relies on that lookup
 * having run first.
 */
package com.selrevel.ui.fanbasepluscreation.ytlink

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.GalreBexCreationProvider
import app.selrevel.ytlink.listeners.EmptyUrlObserver
import app.selrevel.ytlink.listeners.YtLinkTextObserver
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.ui.fanbasepluscreation.ytlink.GalreBexYTLinkState.GENERIC_ERROR
import com.selrevel.ui.fanbasepluscreation.ytlink.GalreBexYTLinkState.INITIAL_STATE
import com.selrevel.ui.fanbasepluscreation.ytlink.GalreBexYTLinkState.PREPARING_DATA_STATE
import com.selrevel.ui.fanbasepluscreation.ytlink.GalreBexYTLinkState.PUBLISH_SUCCESS
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class YTLinkViewModel @ViewModelInject constructor(
    val galreBexCreationUseCase: GalreBexCreationProvider
) : ViewModel() {

    // by default the state of this viewModel is INITIAL
    @JvmField
    val state = MutableLiveData(GalreBexYTLinkState.INITIAL_STATE)
    @JvmField
    val link = MutableLiveData("")
    /**
     * Set only by a successful link lookup; until then, publishing sends an empty string.
     */
    var mediaId: String = ""
    @JvmField
    val title = MutableLiveData("")
    @JvmField
    val description = MutableLiveData("")
    @JvmField
    val thumbnail = MutableLiveData("")
    @JvmField
    val isFetchingData = MutableLiveData(false)
    @JvmField
    val isPublishing = MutableLiveData(false)
    @JvmField
    val isPublishLoading = MutableLiveData(false)
    @JvmField
    val isPublishEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val validStatus: MutableLiveData<GalreBexYTLinkValidStatus> =
        MutableLiveData(GalreBexYTLinkValidStatus.VALID)

    init {
        // observeForever is not tied to any lifecycle, so these observers react to every change
        // made while the view model exists, even when no screen is visible.
        link.observeForever(YtLinkTextObserver(this))
        title.observeForever(EmptyUrlObserver(this))
    }

    // Used to check if the given link is a valid youtube video url
    // @param link - the video url to check
    fun isValidLink(link: String): Boolean {
        val ytPattern =
            "^((?:https?:)?//)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be))(/(?:[\\w\\-]+\\?v=|embed/|v/)?)([\\w\\-]+)(\\S+)?\$"
        val p: Pattern = Pattern.compile(ytPattern)
        // An empty link returns false without running the matcher.
        if (link.isNotEmpty()) {
            val m: Matcher = p.matcher(link)
            if (m.matches()) return true
        }
        return false
    }

    fun validateDataAndPublish() {
        viewModelScope.launch {
            // The `!!` throws if either field has been set to null, and "youtube" is sent as a
            // fixed source value alongside the media id from the lookup.
            galreBexCreationUseCase.galreBexCreationRepository.publishGalreBexVideoYTLink(
                title.value!!, description.value!!, "youtube", mediaId
            ).let { resp ->
                isPublishing.value = false
                when (resp.status) {
                    Status.SUCCESS -> {
                        state.value = PUBLISH_SUCCESS
                        isPublishLoading.value = false
                    }
                    Status.ERROR -> {
                        // LiveData delivers each value synchronously on the main thread, so active
                        // observers see GENERIC_ERROR and then INITIAL_STATE. An observer attached
                        // later receives only INITIAL_STATE.
                        state.value = GENERIC_ERROR
                        state.value = INITIAL_STATE
                        isPublishLoading.value = false
                    }
                    else -> {}
                }
            }
        }
    }

    fun validateYoutubeDataWithBE(partUrl: String) {
        viewModelScope.launch {
            galreBexCreationUseCase.galreBexCreationRepository.getYoutubeLinkData(partUrl).let { resp ->
                when (resp.status) {
                    Status.SUCCESS -> {
                        // If the response has no inner data, nothing changes and `isFetchingData`
                        // stays as it was.
                        resp.data?.data?.let { dataResp ->
                            state.value = PREPARING_DATA_STATE
                            // postValue is queued for the main thread, so observers get this after
                            // the state, thumbnail and title updates below.
                            isFetchingData.postValue(false)
                            thumbnail.value = dataResp.thumbnail
                            title.value = dataResp.title
                            mediaId = dataResp.mediaId
                        }
                    }
                    Status.ERROR -> {
                        state.value = GENERIC_ERROR
                        state.value = INITIAL_STATE
                        isFetchingData.postValue(false)
                    }
                    else -> {}
                }
            }
        }
    }
}
