/*
 * Turns one-shot music library actions into UI work on the bottom sheet it was built with.
 * onChanged casts the value to a ConsumableEvent and takes its content only once. Open actions
 * hand a title to MusicLibraryBottomSheet.openContent. ApplyTrack checks local tracks against the
 * sheet's minimum duration before applying them. The error action puts ErrorMusicLibraryFragment
 * into the sheet's fragment container. The header is refreshed after each action that gets this
 * far.
 */
package app.garnerex.callbacks

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import app.camera.control2.getValidationMessage
import app.ui.anim.showTopToast
import app.ui.ext.ConsumableEvent
import app.ui.ext.replaceFragment
import com.fenriro.sdk.garnerex.domain.TrackSource
import com.fenriro.sdk.garnerex.ui.MusicLibraryArgs
import com.fenriro.sdk.garnerex.ui.MusicLibraryBottomSheet
import com.fenriro.sdk.garnerex.ui.MusicLibraryBottomSheetApplyTrackLambda
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel
import com.fenriro.sdk.garnerex.ui.musiclibrary.ErrorMusicLibraryFragment
import com.fenriro.sdk.core.data.TrackDataValidationResult
import com.selrevel.R

/**
 * Keeps no state of its own: resources, viewModel, args and the child fragment manager are all
 * read from the sheet at the moment each action arrives.
 */
class MusicLibraryActionObserver<T>(
    private val sheet: MusicLibraryBottomSheet
) : Observer<T> {
    /**
     * A null value, or null from getContentIfNotHandled, skips the whole block, including the
     * closing sheet.updateHeader() call.
     */
    override fun onChanged(value: T) {
        (value as ConsumableEvent<MusicLibraryViewModel.MusicLibraryAction>?)?.getContentIfNotHandled()
            ?.let { action ->
                when (action) {
                    is MusicLibraryViewModel.MusicLibraryAction.OpenAllCategories -> {
                        // The three "all" lists take their titles from string resources, while
                        // OpenTracks uses the category's own title.
                        val title = sheet.resources.getString(R.string.music_library_collections)
                        MusicLibraryBottomSheet.openContent(sheet, action, title)
                    }
                    is MusicLibraryViewModel.MusicLibraryAction.OpenAllGenres -> {
                        val title = sheet.resources.getString(R.string.music_library_genres)
                        MusicLibraryBottomSheet.openContent(sheet, action, title)
                    }
                    is MusicLibraryViewModel.MusicLibraryAction.OpenTracks -> {
                        val title = action.category.title
                        MusicLibraryBottomSheet.openContent(sheet, action, title)
                    }
                    is MusicLibraryViewModel.MusicLibraryAction.OpenAllPopular -> {
                        val title = sheet.resources.getString(R.string.music_library_popular)
                        MusicLibraryBottomSheet.openContent(sheet, action, title)
                    }
                    is MusicLibraryViewModel.MusicLibraryAction.ApplyTrack -> {
                        val trackData = action.track
                        val soundData = action.soundRawData

                        val result =
                            if (trackData.source == TrackSource.LOCAL) {
                                sheet.viewModel.trackDataValidator.validate(
                                    trackData.uri,
                                    sheet.args.minTrackDurationMs
                                )
                            } else {
                                TrackDataValidationResult.ACCEPTABLE
                            }
                        if (result != TrackDataValidationResult.ACCEPTABLE) {
                            // Show error message
                            val ctx = sheet.requireContext()
                            // If getValidationMessage returns null, a rejected track shows no
                            // toast, and it is still not applied.
                            result.getValidationMessage(ctx)?.let { message ->
                                ctx.showTopToast(message)
                            }
                        } else {
                            // trackData is passed both to the constructor and again as the invoke
                            // argument.
                            MusicLibraryBottomSheetApplyTrackLambda(sheet, trackData, soundData).invoke(trackData)
                        }
                    }
                    is MusicLibraryViewModel.MusicLibraryAction.MusicLibraryError -> {
                        // Pending transactions are run first so the back stack read below shows
                        // the current top entry. The error fragment takes that entry's name as its
                        // tag, or an empty tag when the name is null. The index is
                        // backStackEntryCount - 1, so at least one entry must exist.
                        sheet.childFragmentManager.executePendingTransactions()
                        sheet.childFragmentManager.replaceFragment(
                            fragment = ErrorMusicLibraryFragment().apply { arguments = Bundle().apply { putParcelable("arg_action", action) } },
                            tag = sheet.childFragmentManager.getBackStackEntryAt(sheet.childFragmentManager.backStackEntryCount - 1).name
                                ?: "",
                            containerId = R.id.fragment_container,
                            allowStateLoss = true
                        )
                    }
                    else -> Log.w("MusicLibraryBottomSheet", "unhandled bottom sheet action ${action}")
                }
                // Also runs after a rejected track and after an unhandled action that only logs a
                // warning.
                sheet.updateHeader()
            }
    }
}
