/*
 * Stand-in for the view accessors that the retired Kotlin Android Extensions plugin (not served, and
 * no longer run by the Kotlin compiler) generated for layout dialog_edit_track: each one looks its
 * view up by id in the fragment's view.
 */
package kotlinx.android.synthetic.main.dialog_edit_track

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.fenriro.android.sdk.ve.timeline.music.widget.MediaTrimmerContainerView
import com.selrevel.R

val Fragment.trimmerView: MediaTrimmerContainerView
    get() = requireView().findViewById(R.id.trimmerView)

val Fragment.groupOfFades: Group
    get() = requireView().findViewById(R.id.groupOfFades)

val Fragment.editTrackDoneBtn: View
    get() = requireView().findViewById(R.id.editTrackDoneBtn)

val Fragment.audioVolumeSeekBar: SeekBar
    get() = requireView().findViewById(R.id.audioVolumeSeekBar)

val Fragment.audioFadeInSeekBar: SeekBar
    get() = requireView().findViewById(R.id.audioFadeInSeekBar)

val Fragment.audioFadeOutSeekBar: SeekBar
    get() = requireView().findViewById(R.id.audioFadeOutSeekBar)

val Fragment.audioFadeInValueView: TextView
    get() = requireView().findViewById(R.id.audioFadeInValueView)

val Fragment.audioFadeOutValueView: TextView
    get() = requireView().findViewById(R.id.audioFadeOutValueView)

val Fragment.audioPositionTextView: TextView
    get() = requireView().findViewById(R.id.audioPositionTextView)

val Fragment.audioDurationTextView: TextView
    get() = requireView().findViewById(R.id.audioDurationTextView)

val Fragment.editTrackVolumePercentView: TextView
    get() = requireView().findViewById(R.id.editTrackVolumePercentView)
