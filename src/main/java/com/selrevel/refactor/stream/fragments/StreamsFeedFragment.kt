/*
 * Shows live streams in a two-column grid, keeps the list current through a Pusher channel, and
 * opens a tapped stream in ScrollStreamsActivity. onCreateView inflates the binding. onViewCreated
 * then wires the listeners and the query host, and initAdapter resets the list and asks the view
 * model for a first load, whose state goes to StreamsFeedStateObserver. Each onResume builds a new
 * PusherManager and binds the feed events; onPause disconnects it. The helper listeners all get
 * this fragment and work through its public binding, adapter and viewModel.
 */
package com.selrevel.refactor.stream.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anim.show
import app.databinding.ShimmerListBinding
import app.pusher.ConnectionListener
import app.pusher.PusherManager
import app.stream.control.StreamPolicyAlerts
import app.stream.feed.StreamFeedCallbacks
import app.stream.listeners2.BlockedUserCheckListener
import app.stream.listeners2.CameraStreamClickListener
import app.stream.listeners2.FeedEventListener
import app.stream.listeners2.FeedRefreshEventListener
import app.stream.listeners2.FeedRefreshListener
import app.stream.listeners2.FeedScrollListener
import app.stream.listeners2.LivestreamEndListener
import app.stream.listeners2.ReloadClickListener
import app.stream.listeners2.StreamsFeedNavigator
import app.stream.listeners2.StreamsFeedStateObserver
import app.stream.pager.StreamFeedAdapter
import app.stream.ui.StreamUiModel
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.refactor.stream.activities.ScrollStreamsActivity
import com.selrevel.refactor.stream.viewmodels.StreamsFeedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StreamsFeedFragment : Hilt_StreamsFeedFragment(), ConnectionListener {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ShimmerListBinding
    /**
     * Exposed as a plain field for the helper listeners; it is replaced with a fresh empty adapter
     * whenever initAdapter runs.
     */
    @JvmField
    var adapter: StreamFeedAdapter? = null
    /**
     * Rebuilt on every onResume, so each resume drops the previous manager instance.
     */
    private lateinit var pusherHelper: PusherManager
    /**
     * Nothing in this class assigns it, so a stream tap before it is set throws from launch.
     */
    lateinit var onStreamResultContracts: ActivityResultLauncher<Intent>
    private val lifecycleHelper = StreamPolicyAlerts()

    val viewModel: StreamsFeedViewModel by viewModels()

    private val streamClickListener = object : StreamFeedCallbacks {
        // Only the stream id goes to the activity, under the key "id".
        override fun onItemClick(stream: StreamUiModel, position: Int) {
            val intent = Intent(requireContext(), ScrollStreamsActivity::class.java)
                .apply {
                    putExtra("id", stream.streamId)
                }
            onStreamResultContracts.launch(intent)
        }

        // Resolves text through the fragment's resources, so it works only while the fragment is
        // attached.
        override fun getString(@StringRes id: Int): String {
            return this@StreamsFeedFragment.getString(id);
        }
    }

    /**
     * These listeners are built while the fragment object is created, before any view exists, and
     * each holds a reference to the fragment.
     */
    private val headerClickListener = CameraStreamClickListener(this)
    private val footerClickListener = ReloadClickListener(this)
    private val refreshListener = FeedRefreshListener(this)
    private val viewModelObserver = StreamsFeedStateObserver(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_streams_feed, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Guards the case where onResume never ran and the manager was never assigned.
        if (::pusherHelper.isInitialized) {
            pusherHelper.run {
                if (hasPusher()) pusher.disconnect()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        pusherHelper = PusherManager()
        pusherHelper.run {
            subscribe("GENERAL STREAM FEED")
            // With an existing connection the channel events are bound at once; otherwise this
            // fragment is passed as the ConnectionListener for the connect result.
            when {
                hasPusher() -> onConnected()
                else -> connect((context ?: requireContext()), this@StreamsFeedFragment)
            }
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleHelper.attachCallbacks(StreamsFeedNavigator(this))
        lifecycleHelper.registerActivityResult(this)

        viewModel.filterQuery = with(StringBuilder("https://")) {
            append(getString(R.string.hostNameBuildVariant))
        }.toString()

        binding.run {
            refreshLayout.setOnRefreshListener(refreshListener)
            // This adapter is swapped for another empty one by initAdapter below.
            adapter = StreamFeedAdapter(
                mutableListOf(),
                Glide.with((context ?: requireContext())),
                streamClickListener
            )
            retryButton.setOnClickListener(headerClickListener)
            loadMoreButton.setOnClickListener(footerClickListener)
            itemList.run {
                // Two spans per row, scrolling vertically.
                layoutManager = GridLayoutManager((this@StreamsFeedFragment.context), 2, RecyclerView.VERTICAL, false)
                adapter = this@StreamsFeedFragment.adapter
                // The scroll listener gets the grid layout manager it needs to read positions.
                addOnScrollListener(FeedScrollListener(this@StreamsFeedFragment, layoutManager))
            }
        }

        initAdapter()

        // Observes with the fragment's own lifecycle, not the view's.
        viewModel.uiStateLiveData.observe(this, viewModelObserver)
    }


    override fun onConnected() {
        // Reuses the channel if it is already subscribed; otherwise it subscribes anew.
        var channel = pusherHelper.pusher.getChannel("livestreams_feed")
        if (channel == null) {
            channel = pusherHelper.pusher.subscribe("livestreams_feed")
        }

        // Four feed events are bound, each with its own listener that gets this fragment.
        channel!!.run {
            bind("livestream.created", FeedRefreshEventListener(this@StreamsFeedFragment))
            bind("livestream.ended", LivestreamEndListener(this@StreamsFeedFragment))
            bind("livestream.recorded", FeedEventListener(this@StreamsFeedFragment))
            bind("livestream.block.user", BlockedUserCheckListener(this@StreamsFeedFragment))
        }
    }

    override fun onConnectionError() {

    }


    /**
     * Clears the list by attaching a new empty adapter, shows the footer, and asks for a fresh
     * load with true.
     */
    fun initAdapter() {
        adapter = StreamFeedAdapter(
            mutableListOf(),
            Glide.with((context ?: requireContext())),
            streamClickListener
        )
        binding.itemList.adapter = adapter
        binding.footerLayout.show()
        viewModel.loadStreams(true)
    }

}
