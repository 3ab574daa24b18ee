package ly.img.android.pesdk.ui.custom

import androidx.fragment.app.Fragment
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset

/**
 * A screen of its own inside the audio gallery: a CustomAudioTrackCategoryItem names a subclass,
 * and AudioGalleryToolPanel creates it (no-argument constructor), shows it in its custom audio
 * container and wires the callbacks below to its single preview player. Until the panel wires
 * them, the callbacks do nothing and the play state reads STOPPED.
 */
abstract class CustomAudioFragment : Fragment() {

    enum class PlayState { PLAY, PAUSED, STOPPED }

    /** Tell the panel that the user picked a track (or null); with playOnMain the panel previews it. */
    var onAudioAssetSelected: (AudioTrackAsset?, Boolean) -> Unit = CustomAudioFragmentAudioSelectedListener()

    /** Ask the panel's player to play, pause or stop the current preview. */
    var onPlayStateChanged: (PlayState) -> Unit = CustomAudioFragmentSetPlayerStateListener()

    /** The panel's player state. */
    var getPlayState: () -> PlayState = CustomAudioFragmentGetPlayerStateListener()

    /** Tell the panel to drop its selection and the other custom screens' selections. */
    var onClear: () -> Unit = CustomAudioFragmentRequestPauseListener()

    /** Another source took over the preview: stop what this screen plays. */
    abstract fun stopPlayback()

    /** Another track was selected elsewhere: drop this screen's selection. */
    abstract fun clearSelection()

    /** The gallery panel closes; the fragment is removed right after. */
    open fun onPanelDetached() {}
}
