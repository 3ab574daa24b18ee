/*
 * Shows a bottom sheet for picking an equalizer effect for the selected music effect while
 * previewing it. It shares MusicEditorViewModel with its host: tapping an adapter item calls
 * applyEqualizerEffect, and the sheet observes selectedEffectData to reload the shared
 * editMusicPlayer and equalizerEffects to fill a horizontal list. The player follows the sheet's
 * lifecycle: it starts in onStart, pauses and prepares in onStop, and is released on dismiss.
 */
package com.fenriro.android.sdk.ve.timeline.music

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.effect.equalizer.EffectStatus
import app.media.effects.ImageLoader
import app.music.editor.BottomSheetShowListener
import app.music.editor.EqualizerEffectAdapter
import app.music.editor.EqualizerSheetObserver
import app.ui.anim.resolveAttrResourceId
import app.ui.ext.nonNullLiveData
import vendor.sdk.modules.core.ui.setOneFireClickListener
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

internal class EditEqualizerEffectsBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Scroll index used when no listed effect is checked or pending.
         */
        private const val DEFAULT_POSITION = 0
        /** How often the player's fades are applied, in ms. */
        private const val POSITION_INTERVAL_MS = 100L
    }

    private val viewModel by sharedViewModel<MusicEditorViewModel>()
    private val imageLoader: ImageLoader by inject { parametersOf(this) }
    /**
     * Built on first access without synchronization, so it must only be touched from the main
     * thread.
     */
    private val equalizerEffectsAdapter: EqualizerEffectAdapter by lazy(LazyThreadSafetyMode.NONE) {
        EqualizerEffectAdapter(imageLoader) { data ->
            viewModel.applyEqualizerEffect(data.effect)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dlg = super.onCreateDialog(savedInstanceState)
        // Touches outside the sheet do not cancel it.
        dlg.setCanceledOnTouchOutside(false)
        dlg.setOnShowListener(BottomSheetShowListener(dlg))
        return dlg
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wraps the activity in the style that the musicEditorTrimViewStyle attribute resolves to,
        // so the inflated layout picks up that theme.
        val contextThemeWrapper = ContextThemeWrapper(
            activity,
            requireContext().resolveAttrResourceId(R.attr.musicEditorTrimViewStyle)
        )
        return inflater
            .cloneInContext(contextThemeWrapper)
            .inflate(R.layout.dialog_edit_equalizer_effects, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.editTrackDoneBtn).setOneFireClickListener { dismiss() }
        requireView().findViewById<RecyclerView>(R.id.editTrackEqualizerRecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = equalizerEffectsAdapter
            itemAnimator = null
        }

        // Runs only for a non-null selection. It shows the track title and then reloads the player
        // for that effect.
        viewModel.selectedEffectData.observe(viewLifecycleOwner, EqualizerSheetObserver { selected ->
            (selected as EditorMusicEffect?)?.let { effect ->
                requireView().findViewById<TextView>(R.id.editTrackName).text = effect.sourceTitle
                viewModel.editMusicPlayer.apply {
                    // Pauses and releases the player only if it is playing, before load replaces
                    // its track.
                    if (isPlaying()) {
                        pause()
                        release()
                    }
                    load(requireContext().applicationContext, effect)
                    viewModel.editMusicPlayer.apply {
                        // The trim range is in percent of the source length. For example, a start
                        // of 2000 ms, a normal-speed duration of 3000 ms and a 10000 ms source
                        // give Range(20f, 50f).
                        setTrimRange(
                            Range(
                                (effect.startOnSourceMs.toFloat() / effect.sourceDurationMs) * 100f,
                                ((effect.startOnSourceMs + effect.normalSpeedEffectDurationMs).toFloat() / effect.sourceDurationMs) * 100f
                            )
                        )
                        setFadeEffect(effect.fadeEffect)
                        start()
                    }
                }
            }
        })
        // Hides the list when it is empty. It then scrolls to the first effect that is checked or
        // pending, falling back to position 0.
        viewModel.equalizerEffects.nonNullLiveData().observeWith(viewLifecycleOwner) { list ->
            requireView().findViewById<RecyclerView>(R.id.editTrackEqualizerRecyclerView).let { recyclerView ->
                recyclerView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                equalizerEffectsAdapter.submitList(list)
                // Scroll to the first checked or pending effect
                recyclerView.scrollToPosition(
                    list.find { it.effect.checked || it.status == EffectStatus.Pending }?.let { list.indexOf(it) }
                        ?: DEFAULT_POSITION)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Frees the shared player and cancels any voice recording job whenever the sheet closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.editMusicPlayer.release()
        viewModel.cancelVoiceRecordingJob()
    }

    override fun onStart() {
        super.onStart()
        viewModel.editMusicPlayer.start()
        // Position updates run every 100 ms with an empty callback.
        viewModel.editMusicPlayer.startPositionUpdates(POSITION_INTERVAL_MS) {}
    }

    override fun onStop() {
        super.onStop()
        // Pausing and then preparing leaves the player ready for the start call in the next
        // onStart.
        viewModel.editMusicPlayer.pause()
        viewModel.editMusicPlayer.prepare()
    }
}
