/*
 * Builds the editor's view binding from a fragment's already created view. Each required child is
 * looked up by resource id with ViewBindingHelper.findChildViewById and cast to its expected
 * widget type, and any missing child aborts with a NullPointerException naming the id's resource
 * name. The root view itself is cast to ConstraintLayout and passed twice, as rootView and as
 * videoEditorContainer. All lookups happen before the constructor call, so a binding is only built
 * when every view is present.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.view.SurfaceView
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenriro.sdk.core.ui.widget.AutoSizeEditText
import com.fenriro.sdk.veui.ui.editing.TimelineContainerV2View
import com.fenriro.sdk.veui.ui.widget.BoardView
import com.selrevel.R
import unnamed.VideoEditorV2Binding
import androidx.viewbinding.ViewBindings

/**
 * Usable anywhere a (Fragment) -> VideoEditorV2Binding function is expected; it holds no state, so
 * one instance can serve any number of fragments.
 */
class VideoEditorV2BindingFactory : (Fragment) -> VideoEditorV2Binding{
    /**
     * Must be called only after the fragment's view exists, since requireView throws
     * IllegalStateException otherwise; each call does fresh lookups and returns a new binding.
     */
    override fun invoke(fragment: Fragment): VideoEditorV2Binding {
        // All lookups search under this root; getResourceName on its resources only turns an id
        // into a readable name for the error message.
        val view = fragment.requireView()
        // Pattern repeated for every view: the nullable cast lets a missing id fall through to the
        // elvis throw, while a view of the wrong type fails the cast with ClassCastException
        // instead.
        val backButton = ViewBindings.findChildViewById<View>(view, R.id.backButton) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.backButton)))
        val baseEditTextGroup = ViewBindings.findChildViewById<View>(view, R.id.baseEditTextGroup) as Group? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.baseEditTextGroup)))
        val captionsRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.captionsRecyclerView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.captionsRecyclerView)))
        // doneButton and editorNextButton are typed only as TextView, so any TextView subclass
        // under these ids passes the cast.
        val doneButton = ViewBindings.findChildViewById<View>(view, R.id.doneButton) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.doneButton)))
        // Typed as plain View, so this lookup checks presence only and accepts any widget under
        // that id.
        val editTextBackground = ViewBindings.findChildViewById<View>(view, R.id.editTextBackground) as View? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.editTextBackground)))
        // The container is only required to be present; the binding does not hold it
        ViewBindings.findChildViewById<View>(view, R.id.editTextContainer) as NestedScrollView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.editTextContainer)))
        // Lookups run in this fixed order, so when several views are absent, only the first
        // missing one in this sequence is reported.
        val editTextGroup = ViewBindings.findChildViewById<View>(view, R.id.editTextGroup) as Group? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.editTextGroup)))
        val editTextView = ViewBindings.findChildViewById<View>(view, R.id.editTextView) as AutoSizeEditText? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.editTextView)))
        val editorNextButton = ViewBindings.findChildViewById<View>(view, R.id.editorNextButton) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.editorNextButton)))
        // Expected to be this package's VideoEditorV2TextActionsView; a different view under this
        // id fails the cast rather than the null check.
        val editorTextActionsView = ViewBindings.findChildViewById<View>(view, R.id.editorTextActionsView) as VideoEditorV2TextActionsView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.editorTextActionsView)))
        val editorTimelineView = ViewBindings.findChildViewById<View>(view, R.id.editorTimelineView) as TimelineContainerV2View? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.editorTimelineView)))
        val effectTypesRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.effectTypesRecyclerView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.effectTypesRecyclerView)))
        val effectsBack = ViewBindings.findChildViewById<View>(view, R.id.effectsBack) as ImageButton? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.effectsBack)))
        val effectsRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.effectsRecyclerView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.effectsRecyclerView)))
        val musicActionsRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.musicActionsRecyclerView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.musicActionsRecyclerView)))
        // These three require AppCompatImageButton, while effectsBack above accepts any
        // ImageButton, a wider type.
        val playButton = ViewBindings.findChildViewById<View>(view, R.id.playButton) as AppCompatImageButton? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.playButton)))
        val previewButton = ViewBindings.findChildViewById<View>(view, R.id.previewButton) as AppCompatImageButton? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.previewButton)))
        // The RecyclerViews for stickers, text colors, text effects and typefaces are only located
        // here; no adapter or layout manager is set on them.
        val stickersRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.stickersRecyclerView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.stickersRecyclerView)))
        val textColorsRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.textColorsRecyclerView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.textColorsRecyclerView)))
        val textEffectsRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.textEffectsRecyclerView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.textEffectsRecyclerView)))
        val textTypefacesRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.textTypefacesRecyclerView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.textTypefacesRecyclerView)))
        val timelineEffectsBoardView = ViewBindings.findChildViewById<View>(view, R.id.timelineEffectsBoardView) as BoardView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.timelineEffectsBoardView)))
        val trimmerActionsRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.trimmerActionsRecyclerView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.trimmerActionsRecyclerView)))
        // The root is not looked up but cast directly, so a root that is not a ConstraintLayout
        // throws ClassCastException before the last two lookups run.
        val videoEditorContainer = view as ConstraintLayout
        val videoSurfaceView = ViewBindings.findChildViewById<View>(view, R.id.videoSurfaceView) as SurfaceView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.videoSurfaceView)))
        val voiceRecordButton = ViewBindings.findChildViewById<View>(view, R.id.voiceRecordButton) as AppCompatImageButton? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.voiceRecordButton)))
        // Named arguments map each local to its binding property, so reordering the lookups above
        // leaves the result unchanged; the editText container has no entry here.
        return VideoEditorV2Binding(
            rootView = videoEditorContainer,
            backButton = backButton,
            baseEditTextGroup = baseEditTextGroup,
            captionsRecyclerView = captionsRecyclerView,
            doneButton = doneButton,
            editTextBackground = editTextBackground,
            editTextGroup = editTextGroup,
            editTextView = editTextView,
            editorNextButton = editorNextButton,
            editorTextActionsView = editorTextActionsView,
            editorTimelineView = editorTimelineView,
            effectTypesRecyclerView = effectTypesRecyclerView,
            effectsBack = effectsBack,
            effectsRecyclerView = effectsRecyclerView,
            musicActionsRecyclerView = musicActionsRecyclerView,
            playButton = playButton,
            previewButton = previewButton,
            stickersRecyclerView = stickersRecyclerView,
            textColorsRecyclerView = textColorsRecyclerView,
            textEffectsRecyclerView = textEffectsRecyclerView,
            textTypefacesRecyclerView = textTypefacesRecyclerView,
            timelineEffectsBoardView = timelineEffectsBoardView,
            trimmerActionsRecyclerView = trimmerActionsRecyclerView,
            videoEditorContainer = videoEditorContainer,
            videoSurfaceView = videoSurfaceView,
            voiceRecordButton = voiceRecordButton,
        )
    }
}
