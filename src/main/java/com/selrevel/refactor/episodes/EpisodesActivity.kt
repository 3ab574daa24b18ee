/*
 * Shows a paged, searchable list of episodes, or one episode when the launching intent names it,
 * and routes taps to the detail, profile, subscribe and unlock screens. The target episode id is
 * read once in onCreate from the intent. Every onResume shows a loading dialog, fetches the user's
 * plan data and only then reloads the list from the start. Paging state lives in pageIndex and in
 * the current adapter's three lists, which loadEpisodes clears on an initial load. Each load is
 * answered through an observer object built around this activity, and the scroll, search and
 * logo-click helpers are also given the activity.
 */
package com.selrevel.refactor.episodes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EpisodesBinding
import app.episodes.EpisodeLovesObserver
import app.episodes.EpisodesObserver
import app.episodes.EpisodesScrollListener
import app.episodes.EpisodesSearchWatcher
import app.episodes.GalreBexCreateClickListener
import app.episodes.GalreBexObserver
import app.episodes.StatsLoadedObserver
import app.episodes.SubscriptionResultCallback
import app.post.adapter.EpisodeListAdapter
import app.dialog.Dialogs
import com.selrevel.R
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.SyvoViaData
import com.selrevel.datasource.api.data.profile.SyvoViaInteraction
import com.selrevel.refactor.component.SubscribeDialog
import com.selrevel.refactor.component.UnlockDialog
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class EpisodesActivity : Hilt_EpisodesActivity(),
    EpisodeListAdapter.EpisodeListener {
    /**
     * Last page requested, where 0 means none yet. loadEpisodes increments it before each request,
     * so the first request asks for page 1.
     */
    var pageIndex = 0
        private set
    /**
     * Id of one episode to show instead of the paged list. It is used only when hasTargetEpisodeId
     * is set and the id is above NO_VALUE.
     */
    private var targetEpisodeId = 0
    private var hasTargetEpisodeId = false
    val viewModel: EpisodesViewModel by viewModels()

    lateinit var binding: EpisodesBinding

    private val pageSize = 10

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the result API requires. Results from the subscribe screen go to
     * SubscriptionResultCallback.
     */
    private val subscribeLauncher: ActivityResultLauncher<Intent?> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SubscriptionResultCallback(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EpisodesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setViewModel(viewModel)
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this

        val bundle = intent.extras
        if (bundle != null) {
            // A missing singlePlus value leaves the id at 0 but still sets the flag, and
            // loadEpisodes then treats that as no target.
            if (bundle.containsKey("singlePlus")) {
                val episodeStr = intent.getStringExtra("singlePlus")
                targetEpisodeId = episodeStr?.toInt() ?: 0
                hasTargetEpisodeId = true
            }
        }

        // The URL query id and then the plain id extra are checked after singlePlus, so a later
        // source wins. An unparsable value keeps the previous id but still sets the flag. Example:
        // singlePlus 5 and URL id abc give target 5.
        val uri = intent.data
        uri?.let {
            val episodeIdFromUrl = uri.getQueryParameter("id")
            episodeIdFromUrl?.let {
                targetEpisodeId = episodeIdFromUrl.toIntOrNull() ?: targetEpisodeId
                hasTargetEpisodeId = true
            }
        }

        val id = intent.getStringExtra("id")
        if (id != null) {
            hasTargetEpisodeId = true
            targetEpisodeId = id.toIntOrNull() ?: targetEpisodeId
        }

        val scrollListener = EpisodesScrollListener(this)
        binding.itemList.addOnScrollListener(scrollListener)

        val searchTextWatcher = EpisodesSearchWatcher(this)
        binding.searchInput.addTextChangedListener(searchTextWatcher)

        val galreBexCreateLister = GalreBexCreateClickListener(this)
        binding.headerBinding.logoImage.setOnClickListener(galreBexCreateLister)
    }

    companion object {
        private const val NO_VALUE: Int = 0

        fun createIntent(context: Context): Intent {
            val intent = Intent(context, EpisodesActivity::class.java)
            // CLEAR_TOP finishes the activities above an existing instance in the task, so that
            // instance comes to the front.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the list restarts from page 1 once the plan data
        // arrives.
        loadUserPlanData { loadEpisodes(true) }
    }

    /**
    @detail Requests the target episode when one was given, otherwise the next page of episodes; with initialLoad the list is cleared and paging starts over
     */
    fun loadEpisodes(initialLoad: Boolean) {
        // Example: the flag set with id 0 fails this check, and the call falls through to paged
        // loading.
        val observableEpisodes = if (hasTargetEpisodeId && (targetEpisodeId > NO_VALUE)) {
            val episodeObservable = viewModel.getSingleEpisode(targetEpisodeId)
            episodeObservable.observe(this, GalreBexObserver(this))
            episodeObservable
        } else {
            // Clearing the adapter's lists in place and notifying it empties the screen before the
            // new first page arrives.
            if (initialLoad) {
                pageIndex = 0
                val currentAdapter = binding.itemList.adapter
                if (currentAdapter != null) {
                    val edit = (currentAdapter as EpisodeListAdapter)
                    edit.episodes.clear()
                    edit.users.clear()
                    edit.interactions.clear()
                    edit.notifyDataSetChanged()
                }
            }
            // Incremented before the request, so an initial load asks for page 1 and the next call
            // for page 2. Each page has pageSize items and is filtered by the current
            // viewModel.query.
            pageIndex ++
            val episodeObservable = viewModel.getEpisodes(
                viewModel.query,
                pageIndex,
                pageSize
            )
            episodeObservable.observe(this, EpisodesObserver(this))

            episodeObservable
        }
    }

    /**
    @detail Shows a loading dialog, requests the user's plan data and hands the callback to the observer of that data
     */
    fun loadUserPlanData(callback: () -> Unit) {
        // The dialog is kept in alertDialog so that dismissLoading can close it later.
        alertDialog = Dialogs.showProgressDialog(this, this.getString(R.string.loading), "")

        val userPlanLiveData = viewModel.getUserPlanData()

        // The callback is passed on rather than run here, so loading episodes waits for the plan
        // data.
        userPlanLiveData.observe(this, StatsLoadedObserver(callback))
    }

    override fun onEpisodeSelected(episodeId: Int, userId: Int) {
        val intent = Intent(this, GalreBexDetailActivity::class.java)
        intent.apply {
            // Playback starts at position 0.
            putExtra("video_id", episodeId)
            putExtra("start_position", 0L)
            putExtra("user_id", userId)
        }
        startActivity(intent)
    }

    override fun onEpisodeRemoved(episodeId: Int) {
        // Opens the landing container on the profile view. It passes the given id under user_id
        // and null for search, category and source.
        val desiredIntent = Intent(this, LandingContainer::class.java)
        desiredIntent.apply {
            putExtra("user_id", episodeId)
            putExtra("to_profile", true)
            putExtra("to_search", null as Serializable?)
            putExtra("cat", null as Serializable?)
            putExtra("source", null as String?)
        }
        startActivity(desiredIntent)
    }

    override fun onUserClick(user: User, episodeId: Int) {
        // Logged-in users get the subscribe dialog on this screen. Others are sent to the
        // subscribe screen through the launcher, so SubscriptionResultCallback handles its result.
        if (ApplicationState.instance.preferences.isLoggedIn) {
            val name: String = user.attributes.userName
            val id: Int = user.userId
            val avatarUrl: String = user.attributes.avatar
            val newDialog = SubscribeDialog(id, name, avatarUrl)
            newDialog.show(this.supportFragmentManager, null)
        } else {
            val subscribeIntent = Intent(baseContext, SubscribeToUserActivity::class.java)
            subscribeIntent.apply {
                putExtra("USER", user.userId)
                putExtra("episode_id", episodeId)
            }
            subscribeLauncher.launch(subscribeIntent, null)
        }
    }

    fun showEpisodes(episodes: ArrayList<SyvoViaData>, users: ArrayList<User>, interactions: ArrayList<SyvoViaInteraction>) {
        // Each call builds a new adapter and layout manager over the given lists and replaces
        // whatever the list showed. loadEpisodes later clears the adapter's lists in place.
        val adapter = EpisodeListAdapter(
            episodes,
            users,
            interactions,
            this
        )

        binding.itemList.layoutManager = LinearLayoutManager(this)
        // Fixed size tells RecyclerView that item changes don't resize the list view itself, so it
        // can skip full layout passes.
        binding.itemList.setHasFixedSize(true)
        binding.itemList.adapter = adapter
    }

    fun dismissLoading() {
        alertDialog.dismiss()
    }

    override fun onEpisodeDetails(userId: Int, userName: String, avatar: String, episodeId: Int, loveCount: Int) {
        val unlockDialog = UnlockDialog(userId, userName, avatar, loveCount.toString())
        // The unlock action spends loves only when the stored balance is strictly above the price,
        // and a null balance counts as 0. Otherwise it opens the loves purchase screen and asks it
        // to close after a purchase. Example: balance 12 and price 10 posts the unlock, while
        // balance null and price 10 opens the purchase screen.
        unlockDialog.onUnlock = {
            val callback = unlockDialog.onUnlockDone
            when ((viewModel.userLoves ?: 0) > loveCount) {
                true -> {
                    // The dialog's onUnlockDone is passed along with the post. The result is
                    // watched by an observer tied to this episode.
                    val unlockLiveData = viewModel.postLovesToUnlockContentFbplus(episodeId, loveCount, callback)
                    unlockLiveData.observe(this, EpisodeLovesObserver(this, episodeId))
                }
                else -> {
                    val lovesAndSubscriptionsIntent = Intent(this, LovesAndSubscriptionsActivity::class.java)
                    lovesAndSubscriptionsIntent.apply {
                        putExtra("CLOSE_ACTIVITY_AFTER_PURCHASE", true)
                        putExtra("NAVIGATE_SUBSCRIPTION", false)
                    }
                    startActivity(lovesAndSubscriptionsIntent)
                }
            }
        }

        unlockDialog.show(supportFragmentManager, null)
    }
}
