/*
 * A view model behind the detail screen for one episode: it loads the episode, its author and its
 * interaction counts, registers a view, and lets the user like, unlike or give loves. Each action
 * calls a repository, checks the ApiResource status, and writes results into MutableLiveData
 * fields the screen observes. Error branches only log. loadGalreBexVideo must run first, because
 * it stores episodeId and fills interactions, and the like and love paths change that object in
 * place with non-null assertions. getLoves is independent and fills the user's own love balance.
 */
package com.selrevel.refactor.fanbaseplusdetail

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.EpisodesGalreBexProvider
import app.di.GalreBexUserProvider
import app.di.MisabexLikeUseCase
import app.di.InteractionsUseCase
import app.di2.BaseViewModel
import com.selrevel.R
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.datasource.api.data.post.loves.LovesResponse
import com.selrevel.datasource.api.data.profile.SyvoViaAttributes
import com.selrevel.datasource.api.data.profile.SyvoViaInteractionsAttributes
import com.selrevel.datasource.api.data.profile.UserStatusResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.utils.NumericConversionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalreBexDetailViewModel(
    private val galreBexUseCase: GalreBexUserProvider,
    private val episodesUseCase: EpisodesGalreBexProvider,
    private val interactionsUseCase: InteractionsUseCase,
    private val likesUseCase: MisabexLikeUseCase
) : BaseViewModel() {

    //Callbacks
    var onLoadingChanged: ((Boolean) -> Unit)? = null

    //Data
    var episodeId: Int = 0
    /**
     * Filled only by loadGalreBexVideo from the episode response's data and included sections.
     */
    val episodeAttributes = MutableLiveData<SyvoViaAttributes>()
    val user = MutableLiveData<User>()
    val interactions = MutableLiveData<SyvoViaInteractionsAttributes>()

    //List Data
    val isLoadingVisible = MutableLiveData<Boolean>(true)
    val isLoadingEnabled = MutableLiveData<Boolean>(true)
    val isDescriptionVisible = MutableLiveData<Boolean>(false)
    val showDescription = MutableLiveData<Boolean>(false)
    val liked = MutableLiveData<Boolean>(false)
    val isLoveInProgress = MutableLiveData<Boolean>(false)
    /**
     * Raw love balance from getLoves; null when the success payload lacks it.
     */
    val userLoves = MutableLiveData<Int>(0)
    /**
     * Balance text formatted with LOVES_YOU_HAVE, written by getLoves and again after a successful
     * love.
     */
    val lovesLabel = MutableLiveData<String>("")
    val isLoveVisible = MutableLiveData<Boolean>(false)
    /**
     * Episode love total as localized text, kept in step with displayedLoves.
     */
    val lovesText = MutableLiveData<String>("")
    val displayedLoves = MutableLiveData<Int>(0)
    val viewersCount = MutableLiveData<Int>()
    /**
     * The count from the latest loveGalreBexVideo call, stored before the request is sent.
     */
    val givenLoves = MutableLiveData<Int>(0)
    val isOwnVideo = MutableLiveData<Boolean>(false)
    val isExclusive = MutableLiveData<Boolean>()
    val isFollowing = MutableLiveData<Boolean>(false)
    val isYoutubeVideo = MutableLiveData(false)
    /**
     * Read once from the stored preference when the view model is built.
     */
    val isSoundOn = MutableLiveData(ApplicationState.instance.preferences.isMediaSoundEnabled)
    val isActionSheetShown = MutableLiveData(false)

    /**
     * The non-null assertion holds as long as nothing posts null, since the field starts as false.
     */
    fun toggleDescription() {
        showDescription.value = !showDescription.value!!
    }

    /**
     * Fetches the user plan and publishes the love balance; the data is cast to
     * UserStatusResponse.Success, and a null payload leaves userLoves null.
     */
    fun getLoves() {
        viewModelScope.launch {
            val userStatusResponse =
                episodesUseCase.episodesRepositoryImpl.getUserPlan()

            when (userStatusResponse.status) {
                ApiResource.Status.SUCCESS -> {
                    userLoves.value =
                        (userStatusResponse.data as UserStatusResponse.Success?)?.data?.attributes?.loves


                    // Uses the same path as userLoves but falls back to 0, so a missing balance is
                    // formatted as zero while userLoves stays null.
                    lovesLabel.value =
                        NumericConversionUtils.formatCount(
                            ((userStatusResponse.data as UserStatusResponse.Success?)?.data?.attributes?.loves?.toLong()
                                ?: 0L),
                            NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE
                        )
                }
                ApiResource.Status.ERROR -> {
                    Log.e("FbPlusDetailVM", userStatusResponse.message ?: "")
                }
                else -> {}
            }
        }
    }

    /**
     * A null or false liked value takes the like branch. Both requests use the stored episodeId,
     * which stays 0 until loadGalreBexVideo runs.
     */
    fun likeOrUnlikeGalreBexVideo() {
        if (liked.value?.equals(true) == true) {
            viewModelScope.launch {
                val responseUnlikeVideo = likesUseCase.galreBexRepository.unlikePost(episodeId)

                when(responseUnlikeVideo.status){

                    ApiResource.Status.SUCCESS -> {
                        // The callback gets true on success and on error alike.
                        onLoadingChanged?.invoke(true)
                        liked.value = false
                        // interactions must already be loaded by loadGalreBexVideo, or this
                        // throws. The count is adjusted locally instead of reloaded.
                        interactions.value!!.likes = interactions.value!!.likes - 1
                        // The likes field was changed inside the same object, so posting it again
                        // is what notifies observers.
                        interactions.postValue(interactions.value)
                    }
                    ApiResource.Status.ERROR -> {
                        onLoadingChanged?.invoke(true)
                        Log.e("FbPlusDetailVM", responseUnlikeVideo.message ?: "")
                    }
                    else -> {}
                }

            }
        } else {
            viewModelScope.launch {
                val responseLikeVideo = likesUseCase.galreBexRepository.likePost(episodeId)

                when(responseLikeVideo.status){

                        ApiResource.Status.SUCCESS -> {
                            onLoadingChanged?.invoke(true)
                        // This is posted rather than set, so liked updates asynchronously, unlike
                        // the unlike path, which sets it directly.
                        liked.postValue(true)
                        // Example: 10 likes become 11 locally, with no reload from the server.
                        interactions.value!!.likes = interactions.value!!.likes + 1
                        interactions.postValue(interactions.value)
                        }
                        ApiResource.Status.ERROR -> {
                            onLoadingChanged?.invoke(true)
                            Log.e("FbPlusDetailVM", responseLikeVideo.message ?: "")
                        }
                        else -> {}
                }

            }
        }
    }

    /**
     * Keeps episodeId as the episode held, which the like, view and love calls use.
     */
    fun loadGalreBexVideo(episodeId: Int) {
        // Stored before the request, so like and love calls made while it loads already target
        // this episode.
        this.episodeId = episodeId
        viewModelScope.launch {
            val userEpisodeResponse =
                galreBexUseCase.galreBexRepository.getGalreBexById(episodeId)

            when (userEpisodeResponse.status) {

                ApiResource.Status.SUCCESS -> {
                    val episodeData = (userEpisodeResponse.data as GalreBexResponse?)
                    // True only when the episode has a userId equal to the stored user's id; a
                    // missing userId gives false.
                    isOwnVideo.value =
                        episodeData?.data?.attributes?.userId?.let {
                            it == ApplicationState.instance.preferences.user
                                .userId
                        } ?: false
                    // Does nothing when the response data is null, so every field below keeps its
                    // previous value.
                    episodeData?.let { episodeResponse ->
                        episodeAttributes.value = episodeResponse.data.attributes
                        user.value = episodeResponse.included.user
                        interactions.value = episodeResponse.included.interactions.attributes
                        // Mirrors the server flag, which decides the branch taken by
                        // likeOrUnlikeGalreBexVideo.
                        liked.value = interactions.value?.liked
                        isExclusive.value = episodeResponse.data.attributes.isExclusive

                        lovesText.postValue(
                            ApplicationState.instance.applicationContext.resources.getString(
                                R.string.loves,
                                NumericConversionUtils.formatCount(
                                    (interactions.value?.loves?.toLong() ?: 0L),
                                    NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES
                                )
                            )
                        )
                        displayedLoves.postValue(interactions.value?.loves ?: 0)
                        isYoutubeVideo.value = episodeResponse.data.attributes.isYoutubeVideo()

                        // Sends the count including this visit, for example 41 views from the
                        // server go out as 42.
                        val views = episodeResponse.included.interactions.attributes.views + 1
                        // Runs on the IO dispatcher, and its result is not read.
                        viewModelScope.launch(Dispatchers.IO) {
                            interactionsUseCase.sendInteractionAction(
                                views,
                                episodeId,
                                "plus"
                            )
                        }
                        // Runs in its own coroutine, separate from the interaction report, and
                        // only logs the outcome.
                        viewModelScope.launch {
                            // Registers the view for the episode currently held by the view model
                            val addViewResponse = galreBexUseCase.galreBexRepository.addViewer(this@GalreBexDetailViewModel.episodeId)

                            when(addViewResponse.status){

                                ApiResource.Status.SUCCESS -> {
                                    Log.d("FbPlusDetailVM",  "ViewAdded")
                                }
                                ApiResource.Status.ERROR -> {
                                    Log.e("FbPlusDetailVM", addViewResponse.message ?: "")
                                }
                                else -> {}
                            }

                        }
                    }

                }
                ApiResource.Status.ERROR -> {
                    Log.e("FbPlusDetailVM", userEpisodeResponse.message ?: "")
                }
                else -> {}
            }
        }

    }

    /**
     * Hides the love control and records the amount before the request, so both changes remain
     * even when the request fails.
     */
    fun loveGalreBexVideo(loveCount: Int) {
        viewModelScope.launch() {
            givenLoves.value = loveCount
            isLoveVisible.postValue(false)
            val loves = GivedLoves(loveCount)

            val loveFbPlusResponse =
                episodesUseCase.episodesRepositoryImpl.giveFbPlusLove(episodeId, loves)
            when(loveFbPlusResponse.status){

                ApiResource.Status.SUCCESS -> {
                    // The new balance comes from the response's billingStatus loves; the value 0
                    // is used when any part is missing.
                    lovesLabel.value =
                        NumericConversionUtils.formatCount(
                            ((loveFbPlusResponse.data as LovesResponse.Success?)?.data?.attributes?.billingStatus?.loves
                                ?.toLong() ?: 0L),
                            NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE
                        )
                    // Adds the given amount to the local total, for example 120 + 5 = 125. This
                    // throws if interactions or its loves value is null.
                    interactions.value?.loves = interactions.value?.loves!! + loveCount
                    lovesText.postValue(
                        ApplicationState.instance.applicationContext.resources.getString(
                            R.string.loves,
                            NumericConversionUtils.formatCount(
                                (interactions.value?.loves?.toLong() ?: 0L),
                                NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES
                            )
                        )
                    )
                    // Publishes the same updated total as a number, falling back to 0.
                    displayedLoves.postValue(interactions.value?.loves ?: 0)
                }
                // On failure the local counts stay unchanged, and givenLoves keeps the amount that
                // was attempted.
                ApiResource.Status.ERROR -> {
                    Log.e("FbPlusDetailVM", loveFbPlusResponse.message ?: "")
                }
                else -> {}
            }

        }
    }
}
