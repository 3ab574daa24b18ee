/*
 * Lets the user pick an equalizer effect for the track being edited and hear a preview of it. The
 * sheet shares MusicEditorViewModel with its activity. The view model's effects list fills a
 * horizontal recycler, and each selectedEffect value reloads editMusicPlayer with that track's
 * trim range and fade. Tapping an item republishes the equalizer feature flags and relaunches
 * equalizerJob, which applies the effect on a background dispatcher. Playback follows onStart and
 * onStop, and dismissing releases the player and cancels any pending job.
 */
package com.fenriro.sdk.veui.ui.music

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.core.domain.CoreDomain
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.core.ui.ext.toNonNullLiveData
import com.fenriro.sdk.veui.databinding.DialogEditEqualizerEffectsBinding
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import unnamed.TR

class EditEqualizerEffectsBottomSheet : BottomSheetDialogFragment() {

    // Use activity scope to share viewModel.
    private val viewModel: MusicEditorViewModel by sharedViewModel()
    private val imageLoader: CoreDomain by inject { parametersOf(this) }

    /**
     * Built lazily without synchronization, so first access must come from one thread; here that
     * is onViewCreated on the main thread.
     */
    private val equalizerEffectsAdapter: EqualizerEffectsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        EqualizerEffectsAdapter(
            onSelected = { item ->
                viewModel.currentEffect()?.let { currentEffect ->
                    val effect: EqualizerEffect? = if (item.info.isNone) {
                        null
                    } else {
                        item.info.source.provider?.provide() as? EqualizerEffect
                    }
                    val featureFlags = viewModel.featureFlags
                    val equalizerFlags = featureFlags.flagsForEqualizer(effect)
                    // Publishes a copy of the current flags with the equalizer flags computed for
                    // this choice swapped in.
                    featureFlags.state.publish(FeatureFlags.copyWith(featureFlags.current, null, equalizerFlags))
                    // Cancelling before relaunching keeps only the newest selection's job alive.
                    // Without it, quick successive taps could finish out of order and leave an
                    // older effect applied.
                    viewModel.equalizerJob?.cancel()
                    viewModel.equalizerJob = viewModel.viewModelScope.launch(SerializationDispatchers.background) {
                        applyEqualizerEffectCoroutine(editEffect = currentEffect, iEffect = effect, viewModel = viewModel)
                    }
                }
            },
            coreDomain = imageLoader
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Taps outside the sheet do not dismiss it, so closing goes through the Done and Close
        // buttons, which both reach onDismiss.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        }
    }

    /**
     * Inflates the layout with an inflater whose context is wrapped in TR, using the theme
     * resolved from musicEditorTrimViewStyle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialogActivity = activity
        return inflater
            .cloneInContext(
                TR(
                    dialogActivity,
                    ThemeUtils.resolveThemeAttr(requireContext(), R.attr.musicEditorTrimViewStyle)
                )
            )
            .inflate(R.layout.dialog_edit_equalizer_effects, container, false)
    }

    /**
     * Releasing the player and cancelling the job here ensures no playback or equalizer work
     * outlives the sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        with(viewModel) {
            editMusicPlayer.release()
            equalizerJob?.cancel()
        }
    }

    /**
     * Playback and position updates run only while the fragment is started; onStop pauses both.
     */
    override fun onStart() {
        super.onStart()
        with(viewModel.editMusicPlayer) {
            start()
            requestCurrentPositionUpdates()
        }
    }

    override fun onStop() {
        super.onStop()
        with(viewModel.editMusicPlayer) {
            pause()
            stopUpdates()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            editTrackDoneBtn.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                this@EditEqualizerEffectsBottomSheet.dismiss()
            }
            editTrackCloseBtn.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                this@EditEqualizerEffectsBottomSheet.dismiss()
            }
            editTrackEqualizerRecyclerView.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = equalizerEffectsAdapter
                itemAnimator = null
            }
        }
        viewModel.selectedEffect.observe(viewLifecycleOwner) { effect ->
            if (effect != null) {
                with(binding) {
                    editTrackName.text = effect.sourceTitle
                    with(viewModel.editMusicPlayer) {
                        // A player that is still playing is paused and released before the new
                        // source is set on it.
                        if (isPlaying()) {
                            pause()
                            release()
                        }
                        setSource(requireContext().applicationContext, effect)
                        // The trim range is expressed as a percentage of the source length. For
                        // example, start 2000 ms, effect length 5000 ms and source 20000 ms give
                        // 10 to 35.
                        setTrimRange(
                            Range(
                                effect.startOnSourceMs.toFloat() / effect.sourceDurationMs * 100,
                                (effect.startOnSourceMs + effect.normalSpeedEffectDurationMs).toFloat() / effect.sourceDurationMs * 100
                            )
                        )
                        setFadeEffect(effect.fadeEffect)
                        start()
                    }
                }
            }
        }
        viewModel.effects.toNonNullLiveData()
        .observe(viewLifecycleOwner) { effects ->

            binding.editTrackEqualizerRecyclerView.visibility =
                if (effects.isEmpty()) View.GONE else View.VISIBLE

            equalizerEffectsAdapter.submitList(effects)

            // Scrolls to the first item that is either "none" or Selected. If a "none" item comes
            // earlier in the list, it wins over the selected one. With no match, the list scrolls
            // to position 0.
            val selectedItem = effects.firstOrNull { it.info.isNone || it.type == EqualizerEffectType.Selected }
            val selectedIndex: Int = if (selectedItem != null) effects.indexOf(selectedItem) else 0

            binding.editTrackEqualizerRecyclerView.scrollToPosition(selectedIndex)
        }

    }

    /**
     * Bound to the fragment's view, so it is usable only between onViewCreated and view
     * destruction.
     */
    private val binding by viewBinding(DialogEditEqualizerEffectsBinding::bind)

    companion object {

    }
}
