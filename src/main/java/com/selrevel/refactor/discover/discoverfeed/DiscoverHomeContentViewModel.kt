/*
 * Loads the discover feed through the hashtag provider and splits it into per-section lists and
 * titles for the screen to observe. Each call to getDiscoverContentData runs in viewModelScope; on
 * a successful response it stores the raw section list, sorts every section into a bucket by its
 * type string, then publishes each bucket. getPostInteractions is separate: it copies values from
 * the interactions use case's LiveData into a result holder that the caller supplies.
 */
package com.selrevel.refactor.discover.discoverfeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import app.di.DiscoverHashtagProvider
import app.di.InteractionsUseCase
import com.selrevel.datasource.api.data.discover.DiscoverContentData
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverHomeContentViewModel @Inject constructor(
  private val discoverUseCase: DiscoverHashtagProvider,
  private val getInteractionsUseCase: InteractionsUseCase
) : BaseViewModel() {

  /**
   * Holds the raw section list from the last successful request; unlike the other lists it is
   * public and mutable.
   */
  val contentData = MutableLiveData<ArrayList<DiscoverContentData>>()

  private val bannerData = MutableLiveData<ArrayList<DiscoverResponseData>>()
  val bannerLiveData: LiveData<ArrayList<DiscoverResponseData>> = bannerData

  private val misabexData = MutableLiveData<ArrayList<DiscoverResponseData>>()
  val misabexLiveData: LiveData<ArrayList<DiscoverResponseData>> = misabexData

  private val livestreamData = MutableLiveData<ArrayList<DiscoverResponseData>>()
  val livestreamLiveData: LiveData<ArrayList<DiscoverResponseData>> = livestreamData

  private val plusData = MutableLiveData<ArrayList<DiscoverResponseData>>()
  val plusLiveData: LiveData<ArrayList<DiscoverResponseData>> = plusData

  private val hashtagData = MutableLiveData<ArrayList<DiscoverResponseData>>()
  val hashtagLiveData: LiveData<ArrayList<DiscoverResponseData>> = hashtagData

  private val roomsData = MutableLiveData<ArrayList<Room>>()
  val roomsLiveData: LiveData<ArrayList<Room>> = roomsData

  private val misabexTitle = MutableLiveData<String>()
  val misabexTitleLiveData: LiveData<String> = misabexTitle

  private val livestreamTitle = MutableLiveData<String>()
  val livestreamTitleLiveData: LiveData<String> = livestreamTitle

  private val plusTitle = MutableLiveData<String>()
  val plusTitleLiveData: LiveData<String> = plusTitle

  private val hashtagTitle = MutableLiveData<String>()
  val hashtagTitleLiveData: LiveData<String> = hashtagTitle

  private val roomsTitle = MutableLiveData<String>()
  val roomsTitleLiveData: LiveData<String> = roomsTitle

  var pendingPage: Int? = null

  init {
    MutableLiveData("")
    // Starts the first load with no query as soon as the view model is created, so observers get
    // data without the screen having to request it.
    getDiscoverContentData()
  }

  /**
   * A failed status updates nothing, so earlier lists and titles stay as they were. Each call
   * launches its own coroutine, so when calls overlap, the one that finishes last wins.
   */
  fun getDiscoverContentData(query: String? = null) {
    viewModelScope.launch {

      val response = discoverUseCase.discoverContentRequest(query)
      if (response.status == ApiResource.Status.SUCCESS) {

        // If the response body is null, contentData becomes null and the let block is skipped,
        // which leaves the section lists holding their old values.
        contentData.value = response.data?.data

        contentData.value?.let { contents ->
          // Create our data containers

          val banners = ArrayList<DiscoverResponseData>()
          val misabex = ArrayList<DiscoverResponseData>()
          val lives = ArrayList<DiscoverResponseData>()
          val tags = ArrayList<DiscoverResponseData>()
          val plus = ArrayList<DiscoverResponseData>()
          val rooms = ArrayList<Room>()

          // Types that are not listed are ignored, and sections of the same type are merged. For
          // example, banner(2 items), banner(1 item) and hashtag(3 items) give 3 banners, 3 tags
          // and empty lists for the rest. A title takes the value from the last section of its
          // type, and a type that is absent keeps its previous title.
          contents.forEach { content ->
            when (content.type) {
              "banner" -> banners.addAll(content.items)

              "misabex" -> {
                misabexTitle.value = content.title
                misabex.addAll(content.items)
              }

              "livestream" -> {
                livestreamTitle.value = content.title
                lives.addAll(content.items)
              }

              "hashtag" -> {
                hashtagTitle.value = content.title
                tags.addAll(content.items)
              }

              "plus" -> {
                plusTitle.value = content.title
                plus.addAll(content.items)
              }

              "voice_channel" -> {
                roomsTitle.value = content.title
                // Room sections are built by DiscoverContentData.convertToRoomList from the whole
                // section rather than from its items.
                rooms.addAll(DiscoverContentData.convertToRoomList(content))
              }

            }

          }

          // The lists are published only after the loop, so each observer gets one complete list.
          // A type that is missing from the response gets an empty list, which clears stale
          // content.
          bannerData.value = banners
          misabexData.value = misabex
          livestreamData.value = lives
          plusData.value = plus
          hashtagData.value = tags
          roomsData.value = rooms
        }

      }

    }
  }

  /**
   * observeForever has no lifecycle owner, so the observer lives until this coroutine is
   * cancelled. Each call adds another observer, and every value is forwarded with postValue.
   */
  fun getPostInteractions(
    postId: Int,
    postType: String,
    interactionsResult: MutableLiveData<InteractionsModel>
  ) {
    viewModelScope.launch {
      val data = getInteractionsUseCase.loadInteractions(postId, postType)
      val observer = Observer<InteractionsModel> {
        interactionsResult.postValue(it)
      }
      data.observeForever(observer)
      // Removed when the view model is cleared, which cancels this scope.
      try { awaitCancellation() } finally { data.removeObserver(observer) }
    }
  }
}
