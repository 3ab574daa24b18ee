/*
 * Builds a set of the owner's thirteen navigation and tool buttons, looked up by id, so callers
 * can change all of them together.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View
import com.selrevel.R
import kotlin.jvm.internal.Lambda

class EditorOverlayViewNavigationButtonViews(private val owner: EditorOverlayView) : Lambda<Set<View>>(0), () -> Set<View>
{

    override fun invoke(): Set<View>
    {
        // Lookups run again on every invoke, so the set reflects the current view tree. setOf
        // keeps the listed order and collapses duplicates, so each distinct view appears once.
        return setOf(
            owner.findViewById(R.id.editorVisualEffectsBtn),
            owner.findViewById(R.id.editorMaskEffectsBtn),
            owner.findViewById(R.id.editorTimeEffectsBtn),
            owner.findViewById(R.id.editorLutsEffectsBtn),
            owner.findViewById(R.id.editorMusicBtn),
            owner.findViewById(R.id.editorNextButton),
            owner.findViewById(R.id.editorStickersBtn),
            owner.findViewById(R.id.editorTextBtn),
            owner.findViewById(R.id.editorCaptionsBtn),
            owner.findViewById(R.id.editorBackView),
            owner.findViewById(R.id.editorTrimBtn),
            owner.findViewById(R.id.editorBlurEffectsBtn),
            owner.findViewById(R.id.editorAutoCutBtn)
        )
    }
}
