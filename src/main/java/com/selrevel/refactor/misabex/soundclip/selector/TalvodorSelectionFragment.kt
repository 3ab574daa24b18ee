/*
 * Drives the soundclip picker screen: search with suggestions and history, a playlist section, an
 * auto-playing banner pager, and a clip download when a clip is selected. onCreateView inflates
 * the data-bound layout and sizes the loading skeleton. onViewCreated then wires the back handler,
 * the text listeners, the LiveData observers and the pager, and hands each observer or listener
 * the fragment as its callback target. A search switches the layout into results mode, and
 * onDismiss switches it back. The host must be FlicksAudioActivity, whose intent extras decide the
 * back-press result and the footer state.
 */
package com.selrevel.refactor.misabex.soundclip.selector

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.anim.hide
import app.anim.makeInvisible
import app.anim.show
import app.databinding.MusicSelectorBinding
import app.discover.feed2.PlaylistAdapter
import app.terms2.DebouncedTextWatcher
import app.misabex.adapters.AutoSuggestObserver
import app.misabex.adapters.BannerImageAdapter
import app.misabex.adapters.BannerPageClickListener
import app.misabex.adapters.HistoryAdapter
import app.misabex.adapters.HistoryListener
import app.misabex.adapters.PageChangeListener
import app.misabex.adapters.SearchEditorActionListener
import app.misabex.adapters.SelectionFocusListener
import app.misabex.adapters.SoundclipActions
import app.misabex.adapters.SoundclipAdapter
import app.misabex.adapters.SoundclipHandler
import app.misabex.adapters.TalvodorCountObserver
import app.misabex.adapters.TalvodorDownloadObserver
import app.misabex.adapters.TalvodorItemClickListener
import app.misabex.adapters.TalvodorPlaylistBannerObserver
import app.misabex.adapters.TalvodorRecyclerObserver
import app.misabex.adapters.TalvodorSearchObserver
import app.misabex.adapters.SuggestionAdapter
import app.misabex.adapters.SuggestionListener
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.data.TrackType
import com.selrevel.R
import com.selrevel.refactor.misabex.soundclip.FlicksAudioActivity
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse
import com.selrevel.ui.base.ApplicationState
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Date

@AndroidEntryPoint
class TalvodorSelectionFragment :
    Hilt_TalvodorSelectionFragment(),
    PlaylistAdapter.PlaylistItemListener,
    SuggestionListener,
    SoundclipHandler,
    HistoryListener,
    SoundclipActions{

    /**
     * Scoped to the activity, so other fragments of the same activity share this view model
     * instance and its LiveData.
     */
    val viewModel by activityViewModels<MusicSelectorViewModel>()

    /**
     * Assigned in onCreateView, and every later method relies on that having already run.
     */
    lateinit var binding: MusicSelectorBinding
    /**
     * Set on the first clip selection and checked on each one after it, so only one download is
     * ever requested per fragment instance.
     */
    private var downloadStarted = false
    /**
     * Target file of the requested download, chosen in onClipSelected just before the download
     * starts.
     */
    private lateinit var downloadPath: File
    /**
     * Members that touch it check isInitialized first, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var adapter: SoundclipAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment is bound as trackListModel so that layout expressions can call its members.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_talvodor_selection, container, false)
        binding.musicSelectorViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.trackListModel = this@TalvodorSelectionFragment
        // 32 dp converted to pixels: with density 2.0 this is 64 px, so on a 1080 px wide screen
        // the skeleton item a1 gets a width of 1016 px.
        val horizontalMargin = (32 * binding.root.context.resources.displayMetrics.density).toInt()
        val displayMetrics = binding.root.context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // Changes the existing layout params in place, before the returned view has been attached.
        val params = binding.skeleton.findViewById<View>(R.id.a1).layoutParams
        params.width = screenWidth - horizontalMargin
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped only when it is playing and is then released; the isInitialized
        // check skips all of this if no adapter was ever assigned.
        if (this::adapter.isInitialized) {
            if (adapter.mediaPlayer.isPlaying) adapter.mediaPlayer.stop()
            adapter.mediaPlayer.release()
        }
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.resultList.layoutManager = LinearLayoutManager(requireContext())
        // Built from every stored history entry, with the fragment as its HistoryListener.
        val historyAdapter = HistoryAdapter(ApplicationState.instance.getHistory().getAllHistory(), this)
        val downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Back handling follows the extras: with a type filter and no last track it just finishes;
        // with a last track it returns that track as RESULT_OK and finishes; with neither it
        // finishes without setting a result.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (hasTrackTypeFilter() && !hasLastProvidedTrack()) activity?.finish()
                if (hasLastProvidedTrack()) {
                    val lastProvidedTrack : TrackData =
                        (requireActivity() as FlicksAudioActivity)
                            .intent.extras?.get("EXTRA_LAST_PROVIDED_TRACK") as TrackData
                    Intent().apply {
                        putExtra("EXTRA_RESULT_TRACK_DATA", lastProvidedTrack)
                    }.also { intent ->
                        activity?.setResult(Activity.RESULT_OK, intent)
                    }
                }
                activity?.finish()
            }
        }
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // The footer replaces the empty and count texts only when the type is ALL and a last track
        // was provided; every other combination shows the empty and count texts.
        if (!hasTrackTypeFilter() && hasLastProvidedTrack()) {
            binding.footerText.visibility = View.VISIBLE
            binding.emptyText.visibility = View.GONE
            binding.countText.visibility = View.GONE
        } else {
            binding.footerText.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
            binding.countText.visibility = View.VISIBLE
        }
        /** setting auto complete adapter for autocomplete text view */
        val suggestionAdapter = SuggestionAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line)
        // A threshold of 1 lets the dropdown open after a single typed character.
        binding.search.setThreshold(1)
        binding.search.setAdapter(suggestionAdapter)
        suggestionAdapter.setSuggestionListener(this)
        // Text changes reach getSuggestions through DebouncedTextWatcher, and the results come
        // back through autoCompleteResult into suggestionAdapter.
        binding.search.addTextChangedListener(DebouncedTextWatcher {
            viewModel.getSuggestions(it)
        })
        /**
         * observing auto complete results from live data
         */
        viewModel.autoCompleteResult.observe(viewLifecycleOwner, AutoSuggestObserver(suggestionAdapter))

        /**
         * observing soundclip banners
         */
        viewModel.soundclipBanners.observe(viewLifecycleOwner, TalvodorPlaylistBannerObserver(this))

        /**
         * observing the result count
         */
        viewModel.postCount.observe(viewLifecycleOwner, TalvodorCountObserver(this))
        // Like the observers above, this one and the listeners below receive the fragment itself
        // as their callback target.
        viewModel.soundclipResultLiveData.observe(viewLifecycleOwner, TalvodorRecyclerObserver(this))
        binding.search.onItemClickListener = TalvodorItemClickListener(this)
        binding.titleText.visibility = View.GONE
        binding.search.onFocusChangeListener = SelectionFocusListener(this)
        binding.search.setOnEditorActionListener(SearchEditorActionListener(this))
        // The content stays invisible behind the skeleton until showContent swaps the two.
        binding.contentGroup.makeInvisible()
        binding.skeleton.show()
        binding.playlistSection.apply {
            // The section gets its own fresh SoundclipAdapter, separate from the fragment's
            // adapter property.
            adapterVertical = SoundclipAdapter()
            binding.rcvData.adapter = adapterVertical
            setTitleVisibility(true)
            setOnViewAllClick {
                // Qualified with the fragment so that it resolves to the fragment's binding rather
                // than to a member of the section receiver.
                this@TalvodorSelectionFragment.binding.playlistSection.resetAdapter()
                // Both values are read at click time; an unset playlistId becomes the string
                // "null", and an unset name is stored as a null extra.
                val playlistId = viewModel.playlistId.value.toString()
                val playlistName = viewModel.playlistName.value
                val args = Bundle().apply {
                    putString("EXTRA_PLAYLISTID", playlistId)
                    putString("EXTRA_PLAYLIST_NAME", playlistName)
                }
                findNavController().navigate(R.id.action_global_playListFragment, args)
            }
        }
        /** setting up view pager */
        val bannerPager = binding.bannerPager
        bannerPager.setScrollDuration(800)
        bannerPager.setIndicatorStyle(2)
        // Follows the view lifecycle, not the fragment lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(bannerPager)
        bannerPager.setRevealWidth(0)
        bannerPager.setPageMargin(0)
        bannerPager.setAutoPlay(true)
        bannerPager.setCanLoop(true)
        bannerPager.setIndicatorSlideMode(4)
        bannerPager.setIndicatorSliderGap(resources.getDimensionPixelSize(R.dimen.dp_3))
        bannerPager.disallowParentInterceptDownEvent(true)
        bannerPager.setIndicatorView(binding.pageIndicator)
        bannerPager.setIndicatorSliderColor(
            ContextCompat.getColor(requireContext(), R.color.banner_unchecked),
            ContextCompat.getColor(requireContext(), R.color.white),
        )
        // The adapter's lambda is empty, and page clicks go to BannerPageClickListener instead.
        bannerPager.setAdapter(BannerImageAdapter { })
        bannerPager.registerOnPageChangeCallback(PageChangeListener())
        bannerPager.setOnPageClickListener(BannerPageClickListener(this@TalvodorSelectionFragment))
        // Called last, after every setter, the adapter, the indicator and the listeners are in
        // place.
        bannerPager.create()
    }

    /**
     * called when a playlist item is clicked; navigates to the playlist screen
     */
    override fun onPlaylistItemClick(playlistId: Int, playlistName: String) {
        // The section is reset before leaving, as onPause also does; the bundle uses the same keys
        // as BannerPlaylistNavigation, with the id as a string.
        binding.playlistSection.resetAdapter()
        val args = Bundle().apply {
            putString("EXTRA_PLAYLISTID", playlistId.toString())
            putString("EXTRA_PLAYLIST_NAME", playlistName)
        }
        findNavController().navigate(R.id.action_global_playListFragment, args)
    }

    override fun onRefresh() {
        findNavController().navigate(R.id.action_talvodorSelection_to_misabexAudioExtractorFragment)
    }

    override fun onClipSelected(value: (SoundclipsResponse.SoundClip), position: Int) {
        // Only the first selection takes effect, and the flag blocks every selection after it.
        if(!downloadStarted){
            downloadStarted = true
            var songName = value.title
            var songId = value.songId
            var id = value.id
            var url = value.songUrl
            // The empty layout is shown as soon as the download is requested.
            binding.emptyLayout.visibility = View.VISIBLE
            // Initialize a new ContextWrapper
            val wrapper = ContextWrapper(requireContext())

            // The below line returns a directory in internal storage
            var directory = wrapper.getDir(requireContext().filesDir.name, Context.MODE_PRIVATE)

            // Create a file to save the downloaded clip
            directory =  File(directory, "${Date().time}.mp4")
            downloadPath = directory
            // The fragment itself, not its view, is the owner here, so this observer stays
            // attached until the fragment is destroyed.
            viewModel.downloadSoundclip(url, downloadPath).observe(this, TalvodorDownloadObserver(this))
            // postValue delivers on the main thread later, so observers see the clip only after
            // this method returns.
            viewModel.lastSelected.postValue(value)
        }
    }

    override fun onSuggestionSelected(value: String, position: Int) {

    }

    override fun onClipShared(clipId: String) {
        // Only forwards the id to the view model.
        viewModel.markAsShared(soundclipId = clipId)
    }

    override fun onShowMore() {
        // Leaves typing mode: the title is hidden, the keyboard is closed and the search field
        // loses focus.
        binding.titleText.visibility = View.GONE
        hideKeyboard()
        binding.search.clearFocus()
    }

    fun hasTrackTypeFilter(): Boolean {
        val intent = requireActivity() as FlicksAudioActivity
        // Needs EXTRA_TRACK_TYPE in the FlicksAudioActivity intent; the method returns false only
        // for the type named ALL.
        val trackType = intent.intent.extras?.get("EXTRA_TRACK_TYPE") as TrackType
        return trackType.name != "ALL"
    }

    override fun onRetry(){
        // A retry here closes the whole activity.
        activity?.finish()
    }

    fun hasLastProvidedTrack(): Boolean {
            // True when the host intent holds any value under EXTRA_LAST_PROVIDED_TRACK; a missing
            // extras bundle also gives false.
            return (
                (requireActivity() as FlicksAudioActivity)
                    .intent.extras?.get("EXTRA_LAST_PROVIDED_TRACK")
                    ) != null
    }

    /**
     * hides the soft keyboard
     */
    fun hideKeyboard() {
        // Closes the keyboard attached to the search field's window, passing no flags.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.hideSoftInputFromWindow(binding.search.windowToken, defaultCode)
    }

    /**
     * runs a soundclip search for the given query and shows the results
     */
    fun searchSoundclips(value: String) {
        // The keyboard and focus go first, then any preview is paused, then the layout enters
        // results mode before the query is set and stored.
        hideKeyboard()
        binding.search.clearFocus()
        // Pauses rather than stops, so the same player can resume later.
        if (this::adapter.isInitialized && adapter.mediaPlayer.isPlaying) {
            adapter.mediaPlayer.pause()
        }
        binding.rootLayout.visibility = View.GONE
        binding.clearIcon.visibility = View.VISIBLE
        binding.playlistSection.visibility = View.GONE
        binding.playlistList.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        // setText triggers the registered text watcher just as typing would.
        binding.search.setText(value)
        // The query is stored before any result arrives, so it enters history whatever the search
        // returns.
        ApplicationState.instance.getHistory().addHistory(value)
        binding.emptyLayout.visibility = View.VISIBLE
        // Clears the old results until TalvodorSearchObserver delivers new ones.
        binding.resultList.adapter = null
        // Observed with the view lifecycle, so results that arrive after the view is gone are not
        // delivered.
        viewModel.getSoundClips(value).observe(viewLifecycleOwner, TalvodorSearchObserver(this))
    }

    override fun onHistoryItemSelected(item: String?) {
        // A null item is ignored.
        item?.let {
            searchSoundclips(item)
        }

    }

    /**
     * shows the content group and hides the loading skeleton
     */
    fun showContent() {
        // Reverses the startup state set in onViewCreated.
        binding.contentGroup.show()
        binding.skeleton.hide()
    }

    /**
     * resetting the playlist section when the page is paused
     */
    override fun onPause() {
        super.onPause()
        // Navigation to the playlist screen also resets the section first.
        binding.playlistSection.resetAdapter()
    }

    /**
     * resets the search screen and shows the keyboard for a new query
     */
    override fun onDismiss() {
        // Undoes the results mode set by searchSoundclips, and additionally hides resultList.
        binding.clearIcon.visibility = View.GONE
        binding.titleText.visibility = View.VISIBLE
        binding.resultList.visibility = View.GONE
        binding.rootLayout.visibility = View.VISIBLE
        binding.playlistSection.visibility = View.VISIBLE
        binding.playlistList.visibility = View.VISIBLE
        // Clearing the text fires the text watcher with an empty string.
        binding.search.setText("")
        binding.search.requestFocus()
        // SHOW_FORCED opens the keyboard without a tap on the field, and the 0 passed as hide
        // flags means none.
        val imm = this.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, defaultCode)
    }


    /**
     * whether a clip download has already been started
     */
    override fun isPlaying(): Boolean {
        return downloadStarted
    }

    companion object{
        /**
         * Passed as the flags argument of both input method calls, where 0 means no flags.
         */
        const val defaultCode = 0
    }

}
