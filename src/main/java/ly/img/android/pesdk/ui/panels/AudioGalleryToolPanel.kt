/*
 * Lets the user browse audio categories, preview tracks and, when the panel closes, hand the
 * chosen track to the audio overlay settings. onAttached connects a category adapter to the
 * configured category list and an empty track adapter, and every click then arrives in
 * onItemClick. A click either fills the track list from an AudioTrackCategoryItem, shows a
 * per-category CustomAudioFragment, or selects or deselects one AudioTrackItem. The selection
 * lives in UiStateAudio, and previews go through a single AudioSourcePlayer that the panel and all
 * custom fragments drive through callbacks. On detach the preview stops, the selection is moved
 * into a CacheAndDetachTask, and that task writes AudioOverlaySettings on the main thread and
 * releases the trim lock taken during attach.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R
import ly.img.android.Feature
import ly.img.android.pesdk.backend.decoder.sound.AudioSourcePlayer
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import app.ui.panels.layout.FilterListAdapter
import ly.img.android.pesdk.ui.custom.CustomAudioFragment
import ly.img.android.pesdk.ui.model.state.UiConfigAudio
import ly.img.android.pesdk.ui.model.state.UiStateAudio
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.AudioTrackCategoryItem
import ly.img.android.pesdk.ui.panels.item.AudioTrackItem
import ly.img.android.pesdk.ui.panels.item.CustomAudioTrackCategoryItem
import ly.img.android.pesdk.ui.widgets.DraggableExpandView
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.utils.ThreadUtils
import app.audio.pcm.LayerTypeAnimatorListener
import unnamed.AudioListRunnable
import unnamed.ClearSelectionRunnable
import unnamed.CustomListRunnable
import unnamed.ItemChangeRunnable
import unnamed.RestoreSelectionRunnable
import unnamed.ScrollRunnable

/**
 * Gets option clicks from both list adapters and change callbacks from the category data source
 * that onAttached registers.
 */
open class AudioGalleryToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler), FilterListAdapter.ColorClickListener<AbstractIdItem>, DataSourceArrayList.ChangeListener {
    /**
     * --- OTHER --------------------------------------------------------------------------------
     */
    private val uiConfigAudio = stateHandler[UiConfigAudio::class]
    private val uiStateMenu = stateHandler[UiStateMenu::class]

    internal val videoState = stateHandler[VideoState::class]

    internal val assetConfig = stateHandler[AssetConfig::class]
    private val trimSettings = stateHandler[TrimSettings::class]

    internal val uiStateAudio = stateHandler[UiStateAudio::class]

    private val audioOverlaySettings = stateHandler[AudioOverlaySettings::class]

    /*
     * --- VIEW --------------------------------------------------------------------------------
     */
    internal var expandView: DraggableExpandView? = null

    /**
     * These lateinit views are bound in preAttach, which must run before onAttached, any click or
     * any animator, or Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var audioListView: RecyclerView
    private lateinit var customAudioContainer: View

    internal lateinit var categoryListView: HorizontalListView
    internal lateinit var categoryListAdapter: FilterListAdapter
    internal lateinit var audioListAdapter: FilterListAdapter


    /*
     * --- PLAYER --------------------------------------------------------------------------------
     */
    private val audioSourcePlayer = AudioSourcePlayer()

    /**
     * --- LISTENER ENTRYS --------------------------------------------------------------------------------
     */

    override fun onBeforeDetach(panelView: View, forAlphaAnimation: Boolean): Int {
        // The preview is silenced first, and the selection is captured before it is cleared, so
        // the background task receives the asset while UiStateAudio no longer holds it.
        audioSourcePlayer.audioSource = null
        audioSourcePlayer.stop()
        val selectedAsset = uiStateAudio.selectedAsset
        uiStateAudio.selectedAsset = null

        // Caching runs on a new plain thread, and the task posts its settings updates back to the
        // main thread itself.
        Thread(CacheAndDetachTask(selectedAsset, this, forAlphaAnimation)).start()

        return super.onBeforeDetach(panelView, forAlphaAnimation)
    }

    /**
     * Custom fragments get onPanelDetached while they still exist; only after that are they
     * removed.
     */
    override fun onDetach() {
        uiConfigAudio.audioTrackListsValue.removeCallbacks(this)
        activity.supportFragmentManager.fragments.forEach {
            if (it is CustomAudioFragment) it.onPanelDetached()
        }
        removeCustomAudioFragments()
    }

    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)
        // Drops custom fragments left from an earlier session with a synchronous commit, so later
        // category clicks create fresh fragments and callbacks bound to this player.
        removeCustomAudioFragments()

        categoryListAdapter = FilterListAdapter()
        // Registering as a listener sends additions and range changes of the category list to
        // onItemAdded and onRangeAdded below.
        val dataSource = uiConfigAudio.audioTrackListsValue
        dataSource.addCallbacks(this)
        categoryListAdapter.setDataSource(dataSource)
        categoryListAdapter.setOnItemClickListener(this)
        categoryListView.setAdapter(categoryListAdapter)

        audioListAdapter = FilterListAdapter()
        audioListAdapter.setOnItemClickListener(this)
        audioListView.adapter = audioListAdapter

        // Reselects the category index saved by onItemClick.
        val selectedItem = categoryListAdapter.items[uiStateAudio.selectedCategoryItem]
        categoryListAdapter.setSelectedItem(selectedItem)
        categoryListView.ensureVisible(selectedItem)

        if (null != uiStateAudio.selectedAsset) {
            // Posted to the category list so that it runs on a later main-thread pass, after the
            // adapters just set here have been installed.
            categoryListView.post(RestoreSelectionRunnable(this))
        }


        // The trim lock stays set for the whole session; only CacheAndDetachTask sets it back to
        // false.
        trimSettings.isLock = true
    }
    override fun preAttach(context: Context?, view: View) {
        super.preAttach(context, view)

        expandView = view.findViewById(R.id.expandView)
        audioListView = view.findViewById(R.id.songList)
        customAudioContainer = view.findViewById(R.id.customAudioContainer)
        categoryListView = view.findViewById(R.id.optionList)
    }

    /**
     * Three cases: a track category swaps the track list, a custom category shows its fragment,
     * and a track toggles the selection; any other option is ignored.
     */
    override fun onItemClick(option: AbstractIdItem?) {
        val isAudioCat = option is AudioTrackCategoryItem

        if (isAudioCat) {
            detachCustomAudioFragments()
            audioListView.visibility = View.VISIBLE
            customAudioContainer.visibility = View.GONE

            // Saving the index lets onAttached reselect the same category the next time the panel
            // opens.
            uiStateAudio.selectedCategoryItem = categoryListAdapter.items.indexOf(option)
            uiStateAudio.notifyChanged("UiStateAudio..SELECTED_CATEGORY_CHANGED", false)
            // The track list is reset to the top before its data source is swapped, so a new
            // category never opens scrolled into the middle.
            audioListView.scrollToPosition(0)
            audioListAdapter.setDataSource((option as AudioTrackCategoryItem).tracks)

            expandView?.post(AudioListRunnable(this))

        } else if (option is CustomAudioTrackCategoryItem) {
            detachCustomAudioFragments()
            audioListView.visibility = View.GONE
            customAudioContainer.visibility = View.VISIBLE

            uiStateAudio.selectedCategoryItem = categoryListAdapter.items.indexOf(option)
            uiStateAudio.notifyChanged("UiStateAudio..SELECTED_CATEGORY_CHANGED", false)

            // The tag includes the option id, so each custom category keeps one fragment;
            // detachCustomAudioFragments only detaches it, so later clicks find it and reattach
            // it.
            val fragmentTag = "CUSTOM_AUDIO_FRAGMENT_TAG" + option.id

            val supportFragmentManager = activity.supportFragmentManager
            var customFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            if (customFragment == null) {
                try {
                    // newInstance needs a public no-argument constructor; any exception during
                    // setup is printed and the container stays empty.
                    customFragment = option.fragmentClass.newInstance()
                    // Called when a custom fragment picks an asset. An existing selection first
                    // drops the player source; with playOnMain the new source plays, or the player
                    // stops if it is null. The new asset then replaces the selection, and every
                    // other custom fragment stops its playback, so only the sender keeps sound.
                    customFragment.onAudioAssetSelected = { audioTrackAsset: AudioTrackAsset?, playOnMain: Boolean ->
                        val player = audioSourcePlayer

                        if (uiStateAudio.selectedAsset != null) {
                            player.audioSource = null
                        }
                        if (playOnMain) {
                            player.audioSource = audioTrackAsset?.source
                            if (player.audioSource != null) {
                                player.play()
                            } else {
                                player.stop()
                            }
                        }

                        clearSelectedAsset()
                        uiStateAudio.selectedAsset = audioTrackAsset

                        if (audioTrackAsset != null) {
                            supportFragmentManager.fragments.forEach {
                                if (it is CustomAudioFragment && it !== customFragment) {
                                    it.stopPlayback()
                                }
                            }
                        }
                    }

                    // State changes are forwarded only while the player has a source, so a
                    // fragment cannot start an empty player.
                    customFragment.onPlayStateChanged = { newState ->
                        if (audioSourcePlayer.audioSource != null) {
                            val player = audioSourcePlayer
                            when (newState) {
                                CustomAudioFragment.PlayState.PLAY -> player.play()
                                CustomAudioFragment.PlayState.PAUSED -> player.pause()
                                CustomAudioFragment.PlayState.STOPPED -> player.stop()
                            }
                        }
                    }
                    // Reports PLAY when a source is playing, STOPPED when there is no source or it
                    // is stopped, and PAUSED otherwise.
                    customFragment.getPlayState = {
                        val hasAudioSource = audioSourcePlayer.audioSource != null

                        if (hasAudioSource && audioSourcePlayer.isPlaying) CustomAudioFragment.PlayState.PLAY
                        else if (hasAudioSource && audioSourcePlayer.isStopped() || !hasAudioSource) CustomAudioFragment.PlayState.STOPPED
                        else CustomAudioFragment.PlayState.PAUSED
                    }
                    // Clears the panel selection and the selections of the other custom fragments,
                    // and leaves the player untouched.
                    customFragment.onClear = {
                        clearSelectedAsset()
                        supportFragmentManager.fragments.forEach {
                            if (it is CustomAudioFragment && it !== customFragment) {
                                it.clearSelection()
                            }
                        }
                    }

                    // Add the fragment to the FragmentManager.
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(R.id.customAudioContainer, customFragment, fragmentTag)
                    // commitAllowingStateLoss queues the transaction and applies it even after the
                    // activity state has been saved.
                    transaction.commitAllowingStateLoss()

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.attach(customFragment)
                transaction.commitAllowingStateLoss()
            }


            expandView?.post(CustomListRunnable(this))

        } else if (option is AudioTrackItem) {
            // Locked again, because the lock may have been released by a task from an earlier
            // detach.
            trimSettings.isLock = true
            // Resolves the item against the asset map; the result is null when the map has no
            // matching asset.
            val selectedAsset = option.findAsset(assetConfig.getConfigMap(AudioTrackAsset::class.java))
            // Selecting the already selected track deselects it.
            val newSelectedAsset = if (selectedAsset != uiStateAudio.selectedAsset) selectedAsset else null

            // With no resolved asset any old selection is dropped. Otherwise every custom fragment
            // loses its selection and stops, so the gallery preview plays alone.
            if (selectedAsset == null) {
                clearSelectedAsset()
            } else {
                activity.supportFragmentManager.fragments.forEach {
                    if (it is CustomAudioFragment) {
                        it.clearSelection()
                        it.stopPlayback()
                    }
                }
            }

            uiStateAudio.selectedAsset = newSelectedAsset

            // Example: clicking track A while A is selected makes newSelectedAsset null, so the
            // player gets no source and play is skipped.
            audioSourcePlayer.audioSource = newSelectedAsset?.source
            if (audioSourcePlayer.audioSource != null) audioSourcePlayer.play()
        }
    }

    /**
     * Detaching keeps the fragments in the manager for reuse by tag. A transaction is opened only
     * if at least one custom fragment exists, and it is committed asynchronously.
     */
    fun detachCustomAudioFragments() {
        val supportFragmentManager = activity.supportFragmentManager
        var transaction : FragmentTransaction? = null;
        supportFragmentManager.fragments.forEach {
            if (it is CustomAudioFragment) {
                if (transaction == null) {
                    transaction = supportFragmentManager.beginTransaction()
                }
                transaction!!.detach(it)
            }
        }
        transaction?.commitAllowingStateLoss()
    }
    /**
     * Unlike detach, this takes the fragments out of the manager, and commitNowAllowingStateLoss
     * applies that before the method returns.
     */
    fun removeCustomAudioFragments() {
        val supportFragmentManager = activity.supportFragmentManager
        var transaction : FragmentTransaction? = null;
        supportFragmentManager.fragments.forEach {
            if (it is CustomAudioFragment) {
                if (transaction == null) {
                    transaction = supportFragmentManager.beginTransaction()
                }
                transaction!!.remove(it)
            }
        }
        transaction?.commitNowAllowingStateLoss()
    }

    fun clearSelectedAsset() {
        // The guard posts the list refresh only when a selection really existed, so repeated calls
        // do nothing.
        if (uiStateAudio.selectedAsset != null) {
            uiStateAudio.selectedAsset = null
            audioListView.post(ClearSelectionRunnable(this))
        }
    }
    /**
     * Invalidation, moves and removals in the category list need no handling here.
     */
    override fun onDataReset(data: List<*>) {}

    fun onItemMoved(list: DataSourceArrayList<*>?, fromIndex: Int, toIndex: Int) {}

    override fun onRangeAdded(list: List<*>, start: Int, end: Int) {
        val count = end - start
        // Delayed by 100 ms so that the change is handled on a later main-thread pass rather than
        // inside the data-source callback.
        audioListView.postDelayed(ItemChangeRunnable(this, start, count), 100)
    }


    override fun onItemAdded(list: List<*>, index: Int) {
        // The index of the added category is passed on, again after 100 ms.
        audioListView.postDelayed(ScrollRunnable(index, this), 100)
    }

    override fun onItemRemoved(list: List<*>, index: Int) {}

    override fun onItemChanged(list: List<*>, index: Int) {}

    override fun onRangeRemoved(list: List<*>, start: Int, end: Int) {}
    override fun onItemRemoving(list: List<*>, index: Int) {}
    override fun onRangeRemoving(list: List<*>, startIndex: Int, endIndex: Int) {}


    /**
     * Runs on the thread started in onBeforeDetach, so run may only touch UI state inside its
     * runOnMainThread block.
     */
    class CacheAndDetachTask(
            private val selectedAsset: AudioTrackAsset?,
            private val categoryPanel: AudioGalleryToolPanel,
            private val forAlphaAnimation: Boolean)
        : Runnable {
        override fun run() {
            // Caches the source of the captured asset off the main thread; a null asset or source
            // skips this step.
            selectedAsset?.source?.cacheUriIfNeeded()

            // Playback state is read before pausing, so that resume later restores only a video
            // that was already playing.
            val wasPlaying = categoryPanel.videoState.playing
            // An alpha-animation detach neither pauses the video nor, below, rewrites the overlay
            // settings.
            if (!forAlphaAnimation) {
                if (wasPlaying) {
                    categoryPanel.videoState.playing = false
                    categoryPanel.videoState.notifyChanged("VideoState.VIDEO_STOP", false)
                }
            }

            ThreadUtils.runOnMainThread {
                if (!forAlphaAnimation) {
                    // The offset is reset and the volume set to 0f whenever the captured asset,
                    // including null, becomes the overlay source.
                    categoryPanel.audioOverlaySettings.startInNanoseconds = 0L
                    categoryPanel.audioOverlaySettings.audioOverlay = selectedAsset
                    categoryPanel.audioOverlaySettings.audioLevelValue = 0f
                }
                // A null overlay source removes the audio from the menu; otherwise the video
                // restarts from 0 and resumes if it was playing before.
                if (categoryPanel.audioOverlaySettings.audioOverlay == null) {
                    categoryPanel.uiStateMenu.removeAudio()
                } else {
                    categoryPanel.videoState.requestSeek(0)
                    if (wasPlaying) {
                        categoryPanel.videoState.playing = true
                        categoryPanel.videoState.notifyChanged("VideoState.VIDEO_START", false)
                    }
                }
                // Releases the lock taken in onAttached and onItemClick, and only after the
                // overlay settings are final.
                categoryPanel.trimSettings.isLock = false
            }
        }

    }
    override fun getLayoutResource() = R.layout.imgly_panel_tool_audio_gallery

    override fun feature() = Feature.AUDIO

    /**
     * An empty array, so this panel names no settings for history.
     */
    override fun getHistorySettings() = emptyArray<Class<out Settings<*>>>()

    override fun isCancelable() = true

    override fun onDetached() {}

    /**
     * The category list rises from its full height and the track area from half of its own, both
     * fading in over 300 ms. Heights are read now, so a view not yet laid out reports 0 and only
     * fades.
     */
    override fun createShowAnimator(target: View): Animator {
        val animatorSet = AnimatorSet()

        val vew2: View = expandView ?: audioListView

        animatorSet.playTogether(
            ObjectAnimator.ofFloat(categoryListView, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(categoryListView, "translationY", categoryListView.height.toFloat(), 0f),
            ObjectAnimator.ofFloat(vew2, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(vew2, "translationY", vew2.height / 2F, 0f))
        animatorSet.addListener(LayerTypeAnimatorListener(categoryListView, vew2))
        animatorSet.duration = 300

        return animatorSet
    }

    /**
     * The whole panel fades out and drops by the track list's height over 300 ms.
     */
    override fun createExitAnimator(target: View): Animator {
        val animatorSet = AnimatorSet()

        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(target, "translationY", 0f, audioListView.height.toFloat()))
        animatorSet.addListener(LayerTypeAnimatorListener(target))
        animatorSet.duration = 300

        return animatorSet
    }

}
