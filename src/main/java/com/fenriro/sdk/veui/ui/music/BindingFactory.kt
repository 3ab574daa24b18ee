/*
 * Builds the sheet's DialogEditTrackBinding by finding each view by id under the fragment's root
 * view. The lookups run in a fixed order inside a run block; the first missing view jumps out to a
 * NullPointerException naming that id's resource. Title labels, the volume label and the guideline
 * are only checked for presence and not kept in the binding. requireView throws if the fragment
 * has no view yet, so the binding can only be built after the view is created.
 */
package com.fenriro.sdk.veui.ui.music

import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.fenriro.sdk.veui.ui.widget.music.MediaTrimmerContainerView
import com.selrevel.R
import unnamed.DialogEditTrackBinding
import unnamed.ViewLookup

internal class BindingFactory : Function1<Fragment, DialogEditTrackBinding> {

    override fun invoke(fragment: Fragment): DialogEditTrackBinding {
        val root = fragment.requireView()
        // Id of the view looked up last; it is reported when that view is missing
        var id = R.id.audioDurationTextView

        run {
            // Each failed lookup leaves the run block via return@run, which skips the binding
            // constructor and reaches the throw below.
            val audioDurationTextView = ViewLookup.findChildById(id, root) as TextView? ?: return@run
            id = R.id.audioDurationTitleTextView
            ViewLookup.findChildById(id, root) as TextView? ?: return@run
            id = R.id.audioFadeInSeekBar
            val audioFadeInSeekBar = ViewLookup.findChildById(id, root) as SeekBar? ?: return@run
            id = R.id.audioFadeInTitleView
            ViewLookup.findChildById(id, root) as TextView? ?: return@run
            id = R.id.audioFadeInValueView
            val audioFadeInValueView = ViewLookup.findChildById(id, root) as TextView? ?: return@run
            id = R.id.audioFadeOutSeekBar
            val audioFadeOutSeekBar = ViewLookup.findChildById(id, root) as SeekBar? ?: return@run
            id = R.id.audioFadeOutTitleView
            ViewLookup.findChildById(id, root) as TextView? ?: return@run
            id = R.id.audioFadeOutValueView
            val audioFadeOutValueView = ViewLookup.findChildById(id, root) as TextView? ?: return@run
            id = R.id.audioPositionTextView
            val audioPositionTextView = ViewLookup.findChildById(id, root) as TextView? ?: return@run
            id = R.id.audioVolumeSeekBar
            val audioVolumeSeekBar = ViewLookup.findChildById(id, root) as SeekBar? ?: return@run
            id = R.id.editTrackCloseBtn
            val editTrackCloseBtn = ViewLookup.findChildById(id, root) as ImageView? ?: return@run
            id = R.id.editTrackDoneBtn
            val editTrackDoneBtn = ViewLookup.findChildById(id, root) as ImageView? ?: return@run
            id = R.id.editTrackName
            val editTrackName = ViewLookup.findChildById(id, root) as TextView? ?: return@run
            id = R.id.editTrackVolumeLabelView
            ViewLookup.findChildById(id, root) as TextView? ?: return@run
            id = R.id.editTrackVolumePercentView
            val editTrackVolumePercentView = ViewLookup.findChildById(id, root) as TextView? ?: return@run
            id = R.id.groupOfFades
            val groupOfFades = ViewLookup.findChildById(id, root) as Group? ?: return@run
            id = R.id.midGuideline
            ViewLookup.findChildById(id, root) as Guideline? ?: return@run
            id = R.id.trimmerView
            val trimmerView = ViewLookup.findChildById(id, root) as MediaTrimmerContainerView? ?: return@run

            // The root must be a ConstraintLayout; any other root type fails this cast.
            root as ConstraintLayout
            // Arguments are positional, so their order has to match the constructor's parameter
            // order.
            return DialogEditTrackBinding(
                audioDurationTextView,
                audioFadeInSeekBar,
                audioFadeInValueView,
                audioFadeOutSeekBar,
                audioFadeOutValueView,
                audioPositionTextView,
                audioVolumeSeekBar,
                editTrackCloseBtn,
                editTrackDoneBtn,
                editTrackName,
                editTrackVolumePercentView,
                groupOfFades,
                trimmerView
            )
        }

        // Reached only when some lookup returned null; the message names the resource of the last
        // id tried.
        throw NullPointerException(
            "Missing required view with ID: ${
                root.resources.getResourceName(
                    id
                )
            }"
        )
    }

}
