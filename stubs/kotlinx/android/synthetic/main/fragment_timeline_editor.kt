/*
 * Stand-in for the view accessors that the retired Kotlin Android Extensions plugin (not served, and
 * no longer run by the Kotlin compiler) generated for layout fragment_timeline_editor: each one
 * looks its view up by id in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_timeline_editor

import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenriro.sdk.veui.ui.PlaybackControllerView
import com.fenriro.sdk.veui.ui.widget.BoardView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import com.selrevel.R

val Fragment.timelineEffectEditorParentView: ConstraintLayout
    get() = requireView().findViewById(R.id.timelineEffectEditorParentView)

val Fragment.timelineEffectEditorSurfaceView: SurfaceView
    get() = requireView().findViewById(R.id.timelineEffectEditorSurfaceView)

internal val Fragment.timelineEffectEditorBoardView: BoardView
    get() = requireView().findViewById(R.id.timelineEffectEditorBoardView)

val Fragment.playbackView: PlaybackControllerView
    get() = requireView().findViewById(R.id.playbackView)

val Fragment.timelineEffectEditorVideoTimelineView: TimelineContainerView
    get() = requireView().findViewById(R.id.timelineEffectEditorVideoTimelineView)

val Fragment.timelineEffectEditorActionButtonsContainer: FrameLayout
    get() = requireView().findViewById(R.id.timelineEffectEditorActionButtonsContainer)

val Fragment.timelineEffectEditorActionButtonsRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.timelineEffectEditorActionButtonsRecyclerView)
