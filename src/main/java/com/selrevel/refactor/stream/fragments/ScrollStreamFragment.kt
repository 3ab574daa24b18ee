/*
 * Shows a vertical pager of live streams, backed by a view model shared with the activity and kept
 * current by Pusher feed events. onViewCreated builds the adapter and picks the first stream from
 * the launch intent: a serialized stream, then a numeric id, then an id taken from a deep link. If
 * none is found, it goes to the landing screen. onResume connects Pusher and registers the page
 * callback, and onPause disconnects and unregisters it. onConnected binds the feed events to
 * listeners that receive this fragment.
 */
package com.selrevel.refactor.stream.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ViewPagerBinding2
import app.stream.mapping.StreamMappingKt
import app.stream.listeners2.PusherBlockedLivestreamListener
import app.stream.listeners2.PusherLivestreamDataListener
import app.stream.listeners2.PusherLivestreamViewListener
import app.stream.listeners2.ScrollStreamAutoAdvanceObserver
import app.stream.listeners2.ScrollStreamIndexObserver
import app.stream.listeners2.ScrollStreamLivestreamEndedListener
import app.stream.listeners2.ScrollStreamStateObserver
import app.stream.pager.StreamPagerAdapter
import app.stream.ui.StreamUiModel
import app.terms2.verifyUserIsLogged
import app.network.prefs.TokenStore
import app.pusher.ConnectionListener
import app.pusher.PusherManager
import com.selrevel.R
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondViewModel
import com.selrevel.refactor.stream.models.RecordedBlockedModel
import com.selrevel.refactor.stream.viewmodels.ScrollStreamViewModel
import com.selrevel.ui.landing.view.LandingContainer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ly.img.android.pesdk.utils.ThreadUtils

@AndroidEntryPoint(Fragment::class)
class ScrollStreamFragment : Hilt_ScrollStreamFragment(), ConnectionListener {
    lateinit var binding: ViewPagerBinding2
    lateinit var adapter: StreamPagerAdapter
    lateinit var pusherHelper: PusherManager
    @Inject
    lateinit var tokenAuthHandler : TokenStore
    val streamViewModel: ScrollStreamViewModel by activityViewModels()
    private val acceptTermsViewModel: AcceptTermsAndCondViewModel by activityViewModels()

    /**
     * A value of -1 means no current page is known, and updateStreamStatus does nothing while it
     * stays negative.
     */
    var currentPosition = -1

    fun addStream(stream: StreamUiModel){
        streamViewModel.streams.add(stream)
        streamViewModel.itemCount = streamViewModel.streams.size
        // loadMoreIndex pairs a trigger position with an armed flag. For example, with 10 streams
        // the trigger is page 6 and it is armed, so selecting page 6 asks for the next batch.
        streamViewModel.loadMoreIndex = streamViewModel.itemCount - 4 to true
        // streamsLive receives the whole list, while listEvents carries only the new stream as a
        // one-element OnGetStreamList.
        streamViewModel.streamsLive.value = streamViewModel.streams
        streamViewModel.listEvents.value =
            ScrollStreamViewModel.ListState.OnGetStreamList(mutableListOf(stream))
    }

    fun updateStreamStatus(state : Int, streamId : Int){
        // filter builds a separate list, so removeAt inside the loop does not disturb the
        // iteration. indexOf finds each item's index again, which accounts for earlier removals.
        val streamsList = adapter.items.filter { stream -> stream.ownerId == streamId.toString() }
        streamsList.forEach { streamModel ->
            val index = adapter.items.indexOf(streamModel)
            if(currentPosition < 0 || index < 0){
                return@forEach
            }
            val difference = index - currentPosition
            // Any negative difference is folded to -1, which leaves three cases. Pages behind the
            // current one are marked ended and blocked and then redrawn. The current page is
            // reported to the view model. Pages ahead are dropped. For example, with
            // currentPosition 3 an index of 5 gives 2, so that item is removed, and an index of 1
            // gives -1, so it is marked ended.
            when(if (difference >= 0) difference else -1) {
                -1 -> {
                    adapter.items[index].streamState = "ended"
                    adapter.items[index].isBlockedForMe = true
                    // The adapter notification is posted to the main thread, so it reaches the
                    // pager on the UI thread whichever thread called this method.
                    ThreadUtils.runOnMainThread(object : ThreadUtils.MainThreadRunnable() {
                        override fun run() {
                            adapter.notifyItemChanged(index)
                        }
                    })
                }

                0 -> {
                    streamViewModel.notifyCurrentRecordIsUnavailable(RecordedBlockedModel(streamId, state))
                }

                else -> {
                    streamViewModel.removeStreamById(state)
                    // The item is removed from the adapter's list before the removal notice is
                    // posted, so the list and the notified position match.
                    adapter.items.removeAt(index)
                    ThreadUtils.runOnMainThread(object : ThreadUtils.MainThreadRunnable() {
                        override fun run() {
                            adapter.notifyItemRemoved(index)
                        }
                    })
                }
            }
        }
    }

    private val streamObserver: Observer<ScrollStreamViewModel.ListState> = ScrollStreamStateObserver(this)

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            streamViewModel.indexLive.value = position
            // The trigger is disarmed before loading, so selecting the same page again does not
            // start a second load. addStream re-arms it at a new position.
            if(streamViewModel.loadMoreIndex.first == position && streamViewModel.loadMoreIndex.second){
                streamViewModel.loadMoreIndex = streamViewModel.loadMoreIndex.first to false
                streamViewModel.loadStreams(false)
            }
        }
    }

    private val positionObserver: Observer<Int> = ScrollStreamIndexObserver(this)

    private val loadingObserver: Observer<Boolean> = ScrollStreamAutoAdvanceObserver(this)

    /**
     * This callback is enabled from the start, so it replaces the default back action. It may open
     * the landing screen and always finishes the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            openLiveActivity()
            activity?.finish()
        }
    }

    fun openLiveActivity() {
        // isLoading holds the shouldOpenLandingActivity extra read in onViewCreated. When it is
        // false, nothing is started and the caller only finishes the activity.
        if(streamViewModel.isLoading.get())
            startActivity(
                LandingContainer.createPlaceIntent(context ?: requireContext(), "LiveActivity")
                    .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
            )
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scroll_stream, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A new manager is created on every resume. If a connection already exists, onConnected is
        // called directly so the feed events are bound again.
        pusherHelper = PusherManager()
        pusherHelper.subscribe("SCROLL GENERAL")
        if(!pusherHelper.hasPusher()){
            pusherHelper.connect(context ?: requireContext(), this)
        }else{
            onConnected()
        }
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        // The isInitialized check covers a pause that comes before any resume has assigned
        // pusherHelper.
        if(::pusherHelper.isInitialized && pusherHelper.hasPusher()){
            pusherHelper.pusher.disconnect()
        }
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        streamViewModel.filter = "https://${getString(R.string.hostNameBuildVariant)}"

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // These observers use the fragment itself, not the view lifecycle, as their lifecycle
        // owner.
        streamViewModel.listEvents.observe(this, streamObserver)

        streamViewModel.isLoadingLive.observe(this, loadingObserver)

        adapter = StreamPagerAdapter(mutableListOf(), this)
        binding.pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.pager.clipToPadding = false
        // One page on each side of the visible page is kept created.
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = adapter


        val streamJson = activity?.intent?.extras?.getString("stream") ?: ""
        // The id may arrive as an int or a string. Bundle.getInt returns 0 when the key is missing
        // or holds another type, so a string "42" gives 0 here and is then parsed from streamIdStr
        // into 42. Any value that is not positive becomes 0.
        var streamId: Int = activity?.intent?.extras?.getInt("id") ?: -1
        var streamIdStr: String = activity?.intent?.extras?.getString("id", "-1") ?: "-1"
        streamViewModel.isLoading.set(activity?.intent?.extras?.getBoolean("shouldOpenLandingActivity", false) == true)
        if (streamId <= 0) {
            val parsedId = streamIdStr.toIntOrNull()
            streamId = if (parsedId != null && parsedId > 0) parsedId else 0
        }

        // The order of preference is the serialized stream, then a positive id, then a deep link.
        if (streamJson.isNotEmpty()) {
            val stream = StreamMappingKt.parseStreamUiModel(streamJson)
            streamViewModel.setPendingStream(stream)
            streamViewModel.notifyRefreshed()
        } else {
            if (streamId > 0) {
                streamViewModel.getStreamInfo(streamId)
            } else {
                // The pair holds whether an id was found and the id itself, and it starts as not
                // found.
                var isDeepLinkingResult = (false to null) as Pair<Boolean, Int?>

                activity?.let {
                    if (it.intent.data != null && (it.intent.data.toString().contains("livestreams") || it.intent.data.toString().contains("livestream"))) {
                        // Inside the block the id is read from the text after "id=", or else from
                        // the last path segment. For example, a link ending in /livestreams/57
                        // gives 57. A value that is not a number leaves the result as not found.
                        it.verifyUserIsLogged({
                            if (it.intent.data.toString().contains("id=")) {
                                val id = it.intent.data.toString().substringAfter("id=").toIntOrNull()
                                isDeepLinkingResult = (id != null) to id
                            } else if (it.intent.data!!.lastPathSegment != null) {
                                val id = it.intent!!.data!!.lastPathSegment!!.toIntOrNull()
                                isDeepLinkingResult = (id != null) to id
                            }
                        }, acceptTermsViewModel, this, tokenAuthHandler.hasLoginToken, tokenAuthHandler.isTosAccepted)
                    }
                }
                val idResult = isDeepLinkingResult.second
                // If no deep-link id was found, the fragment leaves for the landing screen instead
                // of loading a stream.
                if (!isDeepLinkingResult.first) {
                    openLiveActivity()
                    activity?.finish()
                } else {
                    streamViewModel.getStreamInfo(idResult!!)
                }
            }
        }

        // The index observer is registered only after the initial stream has been requested.
        streamViewModel.indexLive.observe(this, positionObserver)
    }


    override fun onConnected() {
        // An existing feed channel is reused, and it is subscribed to only if it is not present
        // yet.
        val channel =
            pusherHelper.pusher.getChannel("livestreams_feed") ?: pusherHelper.pusher
                .subscribe("livestreams_feed")
        // Each feed event is bound to a listener built with this fragment, which lets the listener
        // call addStream or updateStreamStatus.
        channel.bind("livestream.created", PusherLivestreamViewListener(this))
        channel.bind("livestream.ended", ScrollStreamLivestreamEndedListener(this))
        channel.bind("livestream.recorded", PusherLivestreamDataListener(this))
        channel.bind("livestream.block.user", PusherBlockedLivestreamListener(this))
    }

    /**
     * Connection errors are ignored, so the pager keeps whatever it already shows.
     */
    override fun onConnectionError() { }
}
